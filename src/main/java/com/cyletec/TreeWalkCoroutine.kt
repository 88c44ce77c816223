/*
 * Walks the tree below root: root is pushed onto a shared stack, then each direct child is handed
 * to walkFilesSuspend.
 */
package com.cyletec

/**
 * Coroutine-based tree walker
 */
class TreeWalkCoroutine(
    private val root: Node,
    private val tree: TreeProvider,
    private val recursive: Boolean
) {
    suspend fun walk(collector: Collector) {
        val stack = NodeStack()
        stack.addLast(root)
        
        // All children share the one stack that starts with root, and recursive decides whether
        // walkFilesSuspend descends further.
        tree.list(root).forEach { node ->
            CoroutineFileUtils.walkFilesSuspend(collector, tree, stack, node, recursive, false)
        }
    }
}
