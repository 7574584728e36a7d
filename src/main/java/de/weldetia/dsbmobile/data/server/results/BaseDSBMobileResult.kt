package de.weldetia.dsbmobile.data.server.results

import androidx.annotation.Keep

/**
 * Struktur der Resultate der dsb Mobile Schnittstelle
 */
data class BaseDSBMobileResult<T> @Keep constructor(
    /** ob die Anfrage erfolgreich war */
    val success: Boolean,
    /** Daten, die mit verschiedenen Datentyp kommen können */
    val payload: T,
    /** Statuscode um den Erfolg zu überprüfen und um Fehlermeldungen auszugeben */
    val statusCode: Int,
    private val errorMessage: String?,
) {
    /** Fehlermeldung, die ggf. ausgegeben werden kann, wenn die Anfrage erfolglos war */
    fun getErrorMessage(): String? = if (errorMessage.isNullOrEmpty()) null else errorMessage
}
