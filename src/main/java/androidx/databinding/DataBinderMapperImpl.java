package androidx.databinding;

/**
 * DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; the runtime AAR leaves this
 * class out and the app's build writes it: a MergedDataBinderMapper listing the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.galvalia.phoenix.DataBinderMapperImpl());
    }
}
