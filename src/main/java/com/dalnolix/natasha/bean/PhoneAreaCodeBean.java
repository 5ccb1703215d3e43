/*
 * Holds a fixed table of region codes and calling codes as one JSON string, and the bean shape
 * that table parses into. The static json text is handed to Gson with this class, and Gson fills
 * data with one DatasBean per object, in the order the objects appear in the string. The JSON keys
 * and the field names must match exactly, because no other mapping is declared here. The class has
 * no setters, so parsing is the only way data and the nested fields get values.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * The built-in list of regions with their international dialling codes (ISO 3166 code and ITU
 * calling code), read with Gson from {@link #json}.
 */
public class PhoneAreaCodeBean {
    /**
     * Built by joining literal pieces, four region objects per piece, inside one wrapper object
     * whose only key is data. Gson skips static fields, so this text never ends up inside a parsed
     * instance. Entries are not sorted by code: KH follows BI, and CA sits between CM and CV, so a
     * lookup by code must scan the whole list. Calling codes are not unique. CA and US both use
     * "+1", KZ and RU both use "+7", and values such as "+1684" and "+1876" also begin with "+1",
     * so matching a number by prefix can hit several regions.
     */
    public static final String json = "{\"data\":["
            + "{\"code\":\"AF\",\"dial_code\":\"+93\"},{\"code\":\"AL\",\"dial_code\":\"+355\"},{\"code\":\"DZ\",\"dial_code\":\"+213\"},{\"code\":\"AS\",\"dial_code\":\"+1684\"},"
            + "{\"code\":\"AD\",\"dial_code\":\"+376\"},{\"code\":\"AO\",\"dial_code\":\"+244\"},{\"code\":\"AI\",\"dial_code\":\"+1264\"},{\"code\":\"AG\",\"dial_code\":\"+1268\"},"
            + "{\"code\":\"AR\",\"dial_code\":\"+54\"},{\"code\":\"AM\",\"dial_code\":\"+374\"},{\"code\":\"AW\",\"dial_code\":\"+297\"},{\"code\":\"AU\",\"dial_code\":\"+61\"},"
            + "{\"code\":\"AT\",\"dial_code\":\"+43\"},{\"code\":\"AZ\",\"dial_code\":\"+994\"},{\"code\":\"BS\",\"dial_code\":\"+1242\"},{\"code\":\"BH\",\"dial_code\":\"+973\"},"
            + "{\"code\":\"BD\",\"dial_code\":\"+880\"},{\"code\":\"BB\",\"dial_code\":\"+1246\"},{\"code\":\"BY\",\"dial_code\":\"+375\"},{\"code\":\"BE\",\"dial_code\":\"+32\"},"
            + "{\"code\":\"BZ\",\"dial_code\":\"+501\"},{\"code\":\"BJ\",\"dial_code\":\"+229\"},{\"code\":\"BM\",\"dial_code\":\"+1441\"},{\"code\":\"BT\",\"dial_code\":\"+975\"},"
            + "{\"code\":\"BO\",\"dial_code\":\"+591\"},{\"code\":\"BA\",\"dial_code\":\"+387\"},{\"code\":\"BW\",\"dial_code\":\"+267\"},{\"code\":\"BR\",\"dial_code\":\"+55\"},"
            + "{\"code\":\"BN\",\"dial_code\":\"+673\"},{\"code\":\"BG\",\"dial_code\":\"+359\"},{\"code\":\"BF\",\"dial_code\":\"+226\"},{\"code\":\"BI\",\"dial_code\":\"+257\"},"
            + "{\"code\":\"KH\",\"dial_code\":\"+855\"},{\"code\":\"CM\",\"dial_code\":\"+237\"},{\"code\":\"CA\",\"dial_code\":\"+1\"},{\"code\":\"CV\",\"dial_code\":\"+238\"},"
            + "{\"code\":\"KY\",\"dial_code\":\"+1345\"},{\"code\":\"CF\",\"dial_code\":\"+236\"},{\"code\":\"TD\",\"dial_code\":\"+235\"},{\"code\":\"CL\",\"dial_code\":\"+56\"},"
            + "{\"code\":\"CN\",\"dial_code\":\"+86\"},{\"code\":\"CO\",\"dial_code\":\"+57\"},{\"code\":\"KM\",\"dial_code\":\"+269\"},{\"code\":\"CG\",\"dial_code\":\"+242\"},"
            + "{\"code\":\"CD\",\"dial_code\":\"+243\"},{\"code\":\"CR\",\"dial_code\":\"+506\"},{\"code\":\"CI\",\"dial_code\":\"+225\"},{\"code\":\"HR\",\"dial_code\":\"+385\"},"
            + "{\"code\":\"CU\",\"dial_code\":\"+53\"},{\"code\":\"CY\",\"dial_code\":\"+357\"},{\"code\":\"CZ\",\"dial_code\":\"+420\"},{\"code\":\"DK\",\"dial_code\":\"+45\"},"
            + "{\"code\":\"DJ\",\"dial_code\":\"+253\"},{\"code\":\"DM\",\"dial_code\":\"+1767\"},{\"code\":\"DO\",\"dial_code\":\"+1809\"},{\"code\":\"EC\",\"dial_code\":\"+593\"},"
            + "{\"code\":\"EG\",\"dial_code\":\"+20\"},{\"code\":\"SV\",\"dial_code\":\"+503\"},{\"code\":\"GQ\",\"dial_code\":\"+240\"},{\"code\":\"ER\",\"dial_code\":\"+291\"},"
            + "{\"code\":\"EE\",\"dial_code\":\"+372\"},{\"code\":\"SZ\",\"dial_code\":\"+268\"},{\"code\":\"ET\",\"dial_code\":\"+251\"},{\"code\":\"FJ\",\"dial_code\":\"+679\"},"
            + "{\"code\":\"FI\",\"dial_code\":\"+358\"},{\"code\":\"FR\",\"dial_code\":\"+33\"},{\"code\":\"GF\",\"dial_code\":\"+594\"},{\"code\":\"PF\",\"dial_code\":\"+689\"},"
            + "{\"code\":\"GA\",\"dial_code\":\"+241\"},{\"code\":\"GM\",\"dial_code\":\"+220\"},{\"code\":\"GE\",\"dial_code\":\"+995\"},{\"code\":\"DE\",\"dial_code\":\"+49\"},"
            + "{\"code\":\"GH\",\"dial_code\":\"+233\"},{\"code\":\"GI\",\"dial_code\":\"+350\"},{\"code\":\"GR\",\"dial_code\":\"+30\"},{\"code\":\"GL\",\"dial_code\":\"+299\"},"
            + "{\"code\":\"GD\",\"dial_code\":\"+1473\"},{\"code\":\"GP\",\"dial_code\":\"+590\"},{\"code\":\"GU\",\"dial_code\":\"+1671\"},{\"code\":\"GT\",\"dial_code\":\"+502\"},"
            + "{\"code\":\"GN\",\"dial_code\":\"+224\"},{\"code\":\"GW\",\"dial_code\":\"+245\"},{\"code\":\"GY\",\"dial_code\":\"+592\"},{\"code\":\"HT\",\"dial_code\":\"+509\"},"
            + "{\"code\":\"HN\",\"dial_code\":\"+504\"},{\"code\":\"HK\",\"dial_code\":\"+852\"},{\"code\":\"HU\",\"dial_code\":\"+36\"},{\"code\":\"IS\",\"dial_code\":\"+354\"},"
            + "{\"code\":\"IN\",\"dial_code\":\"+91\"},{\"code\":\"ID\",\"dial_code\":\"+62\"},{\"code\":\"IR\",\"dial_code\":\"+98\"},{\"code\":\"IQ\",\"dial_code\":\"+964\"},"
            + "{\"code\":\"IE\",\"dial_code\":\"+353\"},{\"code\":\"IL\",\"dial_code\":\"+972\"},{\"code\":\"IT\",\"dial_code\":\"+39\"},{\"code\":\"JM\",\"dial_code\":\"+1876\"},"
            + "{\"code\":\"JP\",\"dial_code\":\"+81\"},{\"code\":\"JO\",\"dial_code\":\"+962\"},{\"code\":\"KZ\",\"dial_code\":\"+7\"},{\"code\":\"KE\",\"dial_code\":\"+254\"},"
            + "{\"code\":\"KI\",\"dial_code\":\"+686\"},{\"code\":\"KP\",\"dial_code\":\"+850\"},{\"code\":\"KR\",\"dial_code\":\"+82\"},{\"code\":\"KW\",\"dial_code\":\"+965\"},"
            + "{\"code\":\"KG\",\"dial_code\":\"+996\"},{\"code\":\"LA\",\"dial_code\":\"+856\"},{\"code\":\"LV\",\"dial_code\":\"+371\"},{\"code\":\"LB\",\"dial_code\":\"+961\"},"
            + "{\"code\":\"LS\",\"dial_code\":\"+266\"},{\"code\":\"LR\",\"dial_code\":\"+231\"},{\"code\":\"LY\",\"dial_code\":\"+218\"},{\"code\":\"LI\",\"dial_code\":\"+423\"},"
            + "{\"code\":\"LT\",\"dial_code\":\"+370\"},{\"code\":\"LU\",\"dial_code\":\"+352\"},{\"code\":\"MO\",\"dial_code\":\"+853\"},{\"code\":\"MG\",\"dial_code\":\"+261\"},"
            + "{\"code\":\"MW\",\"dial_code\":\"+265\"},{\"code\":\"MY\",\"dial_code\":\"+60\"},{\"code\":\"MV\",\"dial_code\":\"+960\"},{\"code\":\"ML\",\"dial_code\":\"+223\"},"
            + "{\"code\":\"MT\",\"dial_code\":\"+356\"},{\"code\":\"MH\",\"dial_code\":\"+692\"},{\"code\":\"MQ\",\"dial_code\":\"+596\"},{\"code\":\"MR\",\"dial_code\":\"+222\"},"
            + "{\"code\":\"MU\",\"dial_code\":\"+230\"},{\"code\":\"MX\",\"dial_code\":\"+52\"},{\"code\":\"FM\",\"dial_code\":\"+691\"},{\"code\":\"MD\",\"dial_code\":\"+373\"},"
            + "{\"code\":\"MC\",\"dial_code\":\"+377\"},{\"code\":\"MN\",\"dial_code\":\"+976\"},{\"code\":\"ME\",\"dial_code\":\"+382\"},{\"code\":\"MS\",\"dial_code\":\"+1664\"},"
            + "{\"code\":\"MA\",\"dial_code\":\"+212\"},{\"code\":\"MZ\",\"dial_code\":\"+258\"},{\"code\":\"MM\",\"dial_code\":\"+95\"},{\"code\":\"NA\",\"dial_code\":\"+264\"},"
            + "{\"code\":\"NR\",\"dial_code\":\"+674\"},{\"code\":\"NP\",\"dial_code\":\"+977\"},{\"code\":\"NL\",\"dial_code\":\"+31\"},{\"code\":\"NC\",\"dial_code\":\"+687\"},"
            + "{\"code\":\"NZ\",\"dial_code\":\"+64\"},{\"code\":\"NI\",\"dial_code\":\"+505\"},{\"code\":\"NE\",\"dial_code\":\"+227\"},{\"code\":\"NG\",\"dial_code\":\"+234\"},"
            + "{\"code\":\"MK\",\"dial_code\":\"+389\"},{\"code\":\"NO\",\"dial_code\":\"+47\"},{\"code\":\"OM\",\"dial_code\":\"+968\"},{\"code\":\"PK\",\"dial_code\":\"+92\"},"
            + "{\"code\":\"PW\",\"dial_code\":\"+680\"},{\"code\":\"PS\",\"dial_code\":\"+970\"},{\"code\":\"PA\",\"dial_code\":\"+507\"},{\"code\":\"PG\",\"dial_code\":\"+675\"},"
            + "{\"code\":\"PY\",\"dial_code\":\"+595\"},{\"code\":\"PE\",\"dial_code\":\"+51\"},{\"code\":\"PH\",\"dial_code\":\"+63\"},{\"code\":\"PL\",\"dial_code\":\"+48\"},"
            + "{\"code\":\"PT\",\"dial_code\":\"+351\"},{\"code\":\"PR\",\"dial_code\":\"+1787\"},{\"code\":\"QA\",\"dial_code\":\"+974\"},{\"code\":\"RE\",\"dial_code\":\"+262\"},"
            + "{\"code\":\"RO\",\"dial_code\":\"+40\"},{\"code\":\"RU\",\"dial_code\":\"+7\"},{\"code\":\"RW\",\"dial_code\":\"+250\"},{\"code\":\"KN\",\"dial_code\":\"+1869\"},"
            + "{\"code\":\"LC\",\"dial_code\":\"+1758\"},{\"code\":\"VC\",\"dial_code\":\"+1784\"},{\"code\":\"WS\",\"dial_code\":\"+685\"},{\"code\":\"SM\",\"dial_code\":\"+378\"},"
            + "{\"code\":\"ST\",\"dial_code\":\"+239\"},{\"code\":\"SA\",\"dial_code\":\"+966\"},{\"code\":\"SN\",\"dial_code\":\"+221\"},{\"code\":\"RS\",\"dial_code\":\"+381\"},"
            + "{\"code\":\"SC\",\"dial_code\":\"+248\"},{\"code\":\"SL\",\"dial_code\":\"+232\"},{\"code\":\"SG\",\"dial_code\":\"+65\"},{\"code\":\"SK\",\"dial_code\":\"+421\"},"
            + "{\"code\":\"SI\",\"dial_code\":\"+386\"},{\"code\":\"SB\",\"dial_code\":\"+677\"},{\"code\":\"SO\",\"dial_code\":\"+252\"},{\"code\":\"ZA\",\"dial_code\":\"+27\"},"
            + "{\"code\":\"SS\",\"dial_code\":\"+211\"},{\"code\":\"ES\",\"dial_code\":\"+34\"},{\"code\":\"LK\",\"dial_code\":\"+94\"},{\"code\":\"SD\",\"dial_code\":\"+249\"},"
            + "{\"code\":\"SR\",\"dial_code\":\"+597\"},{\"code\":\"SE\",\"dial_code\":\"+46\"},{\"code\":\"CH\",\"dial_code\":\"+41\"},{\"code\":\"SY\",\"dial_code\":\"+963\"},"
            + "{\"code\":\"TW\",\"dial_code\":\"+886\"},{\"code\":\"TJ\",\"dial_code\":\"+992\"},{\"code\":\"TZ\",\"dial_code\":\"+255\"},{\"code\":\"TH\",\"dial_code\":\"+66\"},"
            + "{\"code\":\"TL\",\"dial_code\":\"+670\"},{\"code\":\"TG\",\"dial_code\":\"+228\"},{\"code\":\"TO\",\"dial_code\":\"+676\"},{\"code\":\"TT\",\"dial_code\":\"+1868\"},"
            + "{\"code\":\"TN\",\"dial_code\":\"+216\"},{\"code\":\"TR\",\"dial_code\":\"+90\"},{\"code\":\"TM\",\"dial_code\":\"+993\"},{\"code\":\"TC\",\"dial_code\":\"+1649\"},"
            + "{\"code\":\"TV\",\"dial_code\":\"+688\"},{\"code\":\"UG\",\"dial_code\":\"+256\"},{\"code\":\"UA\",\"dial_code\":\"+380\"},{\"code\":\"AE\",\"dial_code\":\"+971\"},"
            + "{\"code\":\"GB\",\"dial_code\":\"+44\"},{\"code\":\"US\",\"dial_code\":\"+1\"},{\"code\":\"UY\",\"dial_code\":\"+598\"},{\"code\":\"UZ\",\"dial_code\":\"+998\"},"
            + "{\"code\":\"VU\",\"dial_code\":\"+678\"},{\"code\":\"VE\",\"dial_code\":\"+58\"},{\"code\":\"VN\",\"dial_code\":\"+84\"},{\"code\":\"VG\",\"dial_code\":\"+1284\"},"
            + "{\"code\":\"VI\",\"dial_code\":\"+1340\"},{\"code\":\"YE\",\"dial_code\":\"+967\"},{\"code\":\"ZM\",\"dial_code\":\"+260\"},{\"code\":\"ZW\",\"dial_code\":\"+263\"}"
            + "]}";

    /**
     * Filled by Gson from the data array. It stays null on an instance made with new, and also
     * when the parsed text has no data key. The field is private and has no setter, so Gson writes
     * it by reflection; renaming it without matching the key leaves it null.
     */
    private List<DatasBean> data;

    /**
     * Returns the field itself, not a copy, so changes made to the returned list are seen by every
     * later caller of the same instance. Check for null before iterating when the instance did not
     * come from parsing json.
     */
    public List<DatasBean> getData() {
        return data;
    }

    /**
     * One region: its ISO code, e.g. "CN", and its calling code, e.g. "+86".
     */
    public static class DatasBean {
        /**
         * Two-letter region code taken from the code key; it is null if an object in the text
         * lacks that key.
         */
        private String code;
        /**
         * The underscore in the name matches the dial_code key; a camel-case name would not be
         * filled. The value keeps its leading plus and its length varies, from "+1" (two
         * characters) to "+1876" (five), so code that slices or pads it must not assume a fixed
         * width.
         */
        private String dial_code;

        /**
         * Returns the stored code as parsed, with no change of case and no trimming, so compare it
         * against codes in the same upper-case form the table uses.
         */
        public String getCode() {
            return code;
        }

        /**
         * Returns the calling code with its plus sign. The same value can belong to several
         * regions, so getting from this value back to a single region also needs the code.
         */
        public String getDial_code() {
            return dial_code;
        }
    }
}
