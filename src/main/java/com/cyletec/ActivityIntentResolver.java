package com.cyletec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Resolves Android Intents to the components that can handle them.
 */
public interface ActivityIntentResolver {
	/**
	 * Resolves an Intent to matching components.
	 *
	 * @param intent The Intent to resolve
	 * @return List of components that can handle the Intent
	 */
	List<ComponentName> queryActivities(Intent intent);

	/**
	 * Unlike queryActivities, this takes a Context and gives only a yes-or-no answer.
	 */
	boolean canHandle(Context context, Intent intent);
}
