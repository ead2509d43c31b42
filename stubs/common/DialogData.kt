// Stand-in for MFlisar MaterialDialogs' dialog event data, under the name dialog/core uses
// (common.DialogData): what a dialog hands to its listener with an event (the typed data of each
// dialog kind implements it).
package common

interface DialogData
