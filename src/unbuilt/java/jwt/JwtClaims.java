/*
 * Holds named claim values in insertion order and offers value-based equality, a typed view of the
 * "aud" entry, and a string form built through e_2.j. getAudience checks that "aud" is a list of
 * strings. toString reuses it to normalise "aud", turns Date values into whole seconds and drops
 * null values before handing the map to e_2.j.
 */
package jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import qd.m_2;

import zd.d_2;
import zd.e_2;

public final class JwtClaims implements Serializable {
    public static final int DEFAULT_INT = 0;

    static {
        HashSet hashSet = new HashSet();
        hashSet.add("iss");
        hashSet.add("sub");
        hashSet.add("aud");
        hashSet.add("exp");
        hashSet.add("nbf");
        hashSet.add("iat");
        hashSet.add("jti");
        Collections.unmodifiableSet(hashSet);
    }

    /**
     * Entries keep insertion order; equals and hashCode look only at this map.
     */
    public final LinkedHashMap claims = new LinkedHashMap();

    public JwtClaims(LinkedHashMap linkedHashMap) {
        // The mappings are copied into this object's own map, so later puts on the argument don't
        // show here, but the value objects are shared.
        this.claims.putAll(linkedHashMap);
    }

    /**
     * Returns null when "aud" is absent. A bare string "x" is not a List and raises
     * ParseException, and ["a", 5] fails on its second element, while a null element passes the
     * cast and is kept.
     */
    public final List getAudience() throws ParseException {
        Object obj = this.claims.get("aud");
        List list;
        if (obj == null) {
            list = null;
        } else {
            try {
                list = (List) obj;
            } catch (ClassCastException unused) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
        }
        String[] strArr = null;
        if (list != null) {
            int size = list.size();
            String[] strArr2 = new String[size];
            int i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                try {
                    strArr2[i2] = (String) list.get(i2);
                } catch (ClassCastException unused) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", i);
                }
            }
            strArr = strArr2;
        }
        if (strArr == null) {
            return null;
        }
        return Collections.unmodifiableList(Arrays.asList(strArr));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof JwtClaims)) {
            return false;
        }
        // Map equality ignores order, so the same entries added in a different order still compare
        // equal.
        return Objects.equals(this.claims, ((JwtClaims) obj).claims);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.claims);
    }

    @Override
    public final String toString() {
        m_2 json = e_2.a;
        HashMap hashMap = new HashMap();
        LinkedHashMap linkedHashMap = this.claims;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            List list = null;
            // The Date test comes first, so even a Date under "aud" is written as seconds; integer
            // division drops milliseconds, e.g. 1500 ms gives 1.
            if (entry.getValue() instanceof Date) {
                hashMap.put(entry.getKey(), Long.valueOf((((Date) entry.getValue()).getTime() / 1000) + ((long) 0)));
            } else if ("aud".equals(entry.getKey())) {
                Object obj = linkedHashMap.get("aud");
                if (obj instanceof String) {
                    list = Collections.singletonList((String) obj);
                } else {
                    try {
                        // A missing or malformed audience becomes an empty list, which leaves
                        // "aud" out of the output.
                        list = getAudience();
                        if (list == null) {
                            list = Collections.EMPTY_LIST;
                        }
                    } catch (ParseException unused) {
                        list = Collections.EMPTY_LIST;
                    }
                }
                if (list != null && !list.isEmpty()) {
                    // A single audience is written as a plain string and several as a fresh list
                    // copy; e.g. ["a"] gives "a".
                    if (list.size() == 1) {
                        hashMap.put("aud", list.get(0));
                    } else {
                        int initTrigger = d_2.a;
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(list);
                        hashMap.put("aud", arrayList);
                    }
                }
            } else if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return e_2.j(hashMap);
    }
}
