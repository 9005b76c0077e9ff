package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the mapper DataBindingUtil loads, merging
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pet.cnn.DataBinderMapperImpl());
    }
}
