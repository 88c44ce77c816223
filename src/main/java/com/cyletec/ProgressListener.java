/*
 * Callback interface with two notifications and a shared SingletonHolder constant.
 */
package com.cyletec;

import java.util.ArrayList;

public interface ProgressListener {

    SingletonHolder DEFAULT_CONFIG = new SingletonHolder(22);

    void onResult(Element2 builder);

    void onItemsLoaded(Node2 builder, ArrayList items);
}
