package ro.prinezo.utils.noarch;

/**
 * The answer of a server that will give its result later: the client asks again after
 * comeBackMillis. An answer without comeBackMillis is the result itself.
 */
public class AsyncComeBackLater implements ProguardKeepMethods, ProguardKeepNames {

    /**
     * Null means the answer is the result itself. Being a Long, an absent value stays distinct
     * from zero.
     */
    private Long comeBackMillis;

    public Long getComeBackMillis() {
        return comeBackMillis;
    }

    public void setComeBackMillis(Long comeBackMillis) {
        this.comeBackMillis = comeBackMillis;
    }
}
