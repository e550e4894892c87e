package ads.sdk.model;

public enum AdSessionType {

    /** HTML driver */
    HTML("html"),

    /** Native driver */
    NATIVE("native");

    public final String value;

    /**
     * value is the lowercase string used in the JSON sent to the script side.
     */
    private AdSessionType(String value){
        this.value = value;
    }

    /**
     * Get the enum value;
     */
    @Override
    public final String toString(){
        // toString returns the wire string, so JSON put and string building use "html" or
        // "native".
        return value;
    }
}
