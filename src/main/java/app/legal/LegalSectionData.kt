/*
 * Holds one legal section: an optional heading and its required body text.
 */
package app.legal

data class LegalSectionData(val title: String?, val body: String) {
    constructor(body: String) : this(null, body)
}
