package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads, generated per app by the Android build: it holds
 * the app's own mapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dk.safetyeye.DataBinderMapperImpl());
  }
}
