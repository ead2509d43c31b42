package androidx.databinding;

// Generated into the app by the databinding compiler (not in the runtime artifact, though the
// runtime's signatures use it). The app's binding adapters are static, so it has no members.
public interface DataBindingComponent {}
