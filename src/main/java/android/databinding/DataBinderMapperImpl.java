/*
 * Registers the app's generated mapper once, in the constructor, so merged lookups cover its
 * layouts.
 */
package android.databinding;

/**
 * The mapper DataBindingUtil loads: it merges this app's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priritro.zsgj.DataBinderMapperImpl());
  }
}
