// Stand-in for MFlisar MaterialDialogs' dialog button type, under the name dialog/core uses
// (common.DialogButton): which of a dialog's buttons was pressed.
package common

enum class DialogButton {
    Positive,
    Negative,
    Neutral
}
