package com.cyletec;

/**
 * Holder for the webkit-to-compat converter.
 */
public abstract class WebkitCompatConverters {
   /**
    * Built once, when this class is first initialised.
    */
   public static final MapHolder webkitCompatConverter = new MapHolder(WebkitGlue.factory.getWebkitToCompatConverter(), 7);
}
