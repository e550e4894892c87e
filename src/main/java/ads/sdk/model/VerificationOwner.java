/*
 * Lists event owners; toString returns the lowercase value, which AdSession puts into its init
 * parameters.
 */
package ads.sdk.model;

public enum VerificationOwner {

    /** Native owner */
    NATIVE("native"),

    /** JavaScript owner */
    JAVASCRIPT("javascript"),

    NONE("none");

    public final String value;

    private VerificationOwner(String value){
        this.value = value;
    }

    @Override
    public final String toString(){
        return value;
    }
}
