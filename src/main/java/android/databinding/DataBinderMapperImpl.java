package android.databinding;

/**
 * The mapper that DataBindingUtil creates. It merges the app's own mapper, the only module with
 * bindings here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norlalia.statisticsliquor.DataBinderMapperImpl());
    }
}
