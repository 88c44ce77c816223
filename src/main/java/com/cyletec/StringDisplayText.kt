package com.cyletec

/**
 * Written from its callers: a text as shown, with its ASCII arrows drawn as arrow characters;
 * "<->" is replaced before "->" so that it does not turn into "<→".
 */
fun String.toDisplayText(): String = replace("<->", "⇆").replace("->", "→")
