/*
 * Holds two fixed code tables keyed by Int and a helper that assembles a short text prefix.
 * INSTANCE is the only way to get an object, because the constructor is private. The tables live
 * in the companion and are read each time getAllCodes runs.
 */
package ch.datatrans.payment

class CodeTable private constructor() {
    fun getAllCodes(): Map<Int, String> {
        // Starts from a mutable copy of cardCodes and adds bankCodes, so a shared key would keep
        // the bank value. The two tables share no key, so the result holds the 8 card keys plus
        // the 11 bank keys, 19 entries in all.
        val allCodes = cardCodes.toMutableMap()
        allCodes.putAll(bankCodes)
        return allCodes.toMap()
    }

    fun getPrefix(): String {
        // The eleven one-character strings are joined in list order with no separator, giving an
        // eleven-character result.
        val prefix = arrayListOf("M", "O", "B", "I", "L", "E", """_""", "S", "D", "K", ":")
        return prefix.joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "...",
            transform = null
        )
    }

    companion object {
        val INSTANCE: CodeTable = CodeTable()

        private val bankCodes: Map<Int, String>
        private val cardCodes: Map<Int, String>

        init {
            // mapOf keeps the last value given for a repeated key. Key 58 appears four times, so
            // it maps to the last string listed for it, and the table ends up with 8 entries.
            cardCodes = mapOf(
                Pair(3, """495896849328938459859854398239486958798985965832"""),
                Pair(58, """099865968349849587983982395845943229358498796"""),
                Pair(69, """4540000099095390500909059345049400095049450900064553o11243430094505940594049950490929382"""),
                Pair(58, """32934854986987986982982959433456675645345677245459"""),
                Pair(159, """3400934049309430393090590935465i968956859856856965865232232435"""),
                Pair(21, """66984698598449856989832984659898429893869u2938598"""),
                Pair(58, """2938239284938596895879684566775345565845943245459"""),
                Pair(138, """3492839892839284938594836465657t3445465"""),
                Pair(106, """3493489468938295489834928594896849335465657a4546757654"""),
                Pair(58, """09986596834984958394895867463456787989348459658978968"""),
                Pair(30, """76455743845758738475834578467843768783467837876t12091""")
            )
            bankCodes = mapOf(
                Pair(14, """1239385498938239849458439289568954829849869859843498523436576a1233546576"""),
                Pair(105, """2332698398698989454343z343498469859839385598498393489689582983954856934343"""),
                Pair(23, """0984958498948694869485984598594898495854954845984594585958945485"""),
                Pair(1, """3498954869898968984398329898498498596898"""),
                Pair(94, """3938359485698938398394856989383954869854464i03490"""),
                Pair(192, """121948698598795894892383982933n454656574989689548394898598"""),
                Pair(1988, """43908598698953489328984595689876989869458398958698"""),
                Pair(166, """121221o677698349839438989389838398768"""),
                Pair(47, """5948394834934893843984493849345h0912"""),
                Pair(190, """594859568989384948958978968987985493894"""),
                Pair(82, """03493948984598968965859783r0493094""")
            )
        }
    }
}
