package com.cyletec;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageManagerHelper {
	
	static {
		SingletonHolder.buildWorkTag("PackageManagerHelper");
	}
	
	/** Enables or disables a component, typically an Android activity.
	 *
	 * @param context
	 * @param componentClass class of the component
	 * @param componentEnabled whether the component should be enabled
	 */
	public static void setComponentEnabled(Context context, Class componentClass, boolean componentEnabled) {
		try {
			ComponentName componentName = new ComponentName(context, componentClass.getName());
			int enabledSetting = context.getPackageManager().getComponentEnabledSetting(componentName);
			
			// If componentState and componentEnabled are the same we do nothing
			// State is true if explicitly enabled, false if default or one of its disable ones
			boolean componentState = enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT &&
				enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
			if (componentEnabled == componentState)
			{
				SingletonHolder.getInstance().getClass();
				return;
			}
			
			context.getPackageManager().setComponentEnabledSetting(
				new ComponentName(context, componentClass.getName()),
				componentEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
			SingletonHolder.getInstance().getClass();
		}
		catch (Exception e)
		{
			SingletonHolder.getInstance().getClass();
		}
	}
}
