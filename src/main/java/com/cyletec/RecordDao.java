package com.cyletec;

import java.util.Collection;
import java.util.List;

/**
 * Access to stored TransitNode records: all of them, by one key, or by several keys.
 */
public interface RecordDao {

  by8<List<TransitNode>> getAll();

  yp5<TransitNode> observeByKey(String str);

  n31 insert(TransitNode... transitNodeArr);

  by8<List<TransitNode>> getByKeys(Collection<String> collection);

  by8<List<TransitNode>> getByKey(String str);

  n31 clear();
}
