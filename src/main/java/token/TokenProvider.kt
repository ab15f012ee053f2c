/*
 * Builds a token JSONObject by calling globalDataReader.a with keys read once from
 * TokenKeySource.Default, then passes its "md" entry through processMetadata; the overloads differ
 * only in whether a Context is supplied.
 */
package token

import android.content.Context
import com.ironsource.environment.globaldata.c_2
import com.ironsource.environment.globaldata.d_2
import kotlin.DeprecationLevel
import org.json.JSONObject

class TokenProvider {
    private val tokenKeys = TokenKeySource.Default.keys()
    private val globalDataReader = c_2()

    // Replaces the "md" entry with its converted form when one is produced
    private fun processMetadata(tokenData: JSONObject): JSONObject {
        // optJSONObject yields null when "md" is absent or not a JSON object, and that null is
        // passed on.
        val metadata = d_2.b(tokenData.optJSONObject("md"))
        // The object is edited in place, so the returned reference is the one from
        // globalDataReader.
        metadata?.apply { tokenData.put("md", this) }
        return tokenData
    }

    @Deprecated(
        message = "Use the new method getToken(context: Context)",
        level = DeprecationLevel.WARNING
    )
    fun getToken(): JSONObject {
        val tokenData = globalDataReader.a(tokenKeys)
        return processMetadata(tokenData)
    }

    fun getToken(context: Context): JSONObject {
        val tokenData = globalDataReader.a(context, tokenKeys)
        return processMetadata(tokenData)
    }
}
