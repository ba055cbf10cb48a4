/*
 * Looks up an entry by string key, either as a boxed Boolean or as a String.
 */
package claims;

public interface ClaimReader {
    Boolean getFlag(String str);

    String getValue(String str);
}
