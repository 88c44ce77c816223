package com.cyletec

/**
 * The GL program handles the animated illustration links once and draws with: one for plain
 * colours, one for textured sprites.
 */
object ShaderPrograms {
    @JvmField
    var colorProgram: Int = 0

    @JvmField
    var spriteProgram: Int = 0
}
