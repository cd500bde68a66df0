/*
 * Merged binding mapper whose only delegate is the gotone.eagle.pos mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gotone.eagle.pos.DataBinderMapperImpl());
  }
}
