/*
 * Lists creative kinds; toString returns each one's lowercase string, for example VIDEO gives
 * "video".
 */
package ads.sdk.model;

public enum CreativeType {

    /** Generic media creative */
    GENERIC("generic"),

    /** Video media creative*/
    VIDEO("video");

    public final String value;

    private CreativeType(String value){
        this.value = value;
    }

    @Override
    public final String toString(){
        return value;
    }
}
