/*
 * Builds a merged binder mapper whose constructor registers one module mapper, so every binding
 * lookup is delegated through it.
 */
package androidx.databinding;

/**
 * The app's generated entry point for DataBindingUtil: its own mapper, which brings in the mappers
 * of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldelix.new_tool_102.DataBinderMapperImpl());
    }
}
