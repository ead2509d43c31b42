package androidx.databinding;

// DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; the runtime leaves this
// class out and the databinding compiler generates it in the app. It merges the app's own mapper,
// which brings in the mappers of the modules it depends on (collectDependencies).
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvera.focusapp.DataBinderMapperImpl());
  }
}
