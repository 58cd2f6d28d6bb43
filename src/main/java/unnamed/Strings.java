/*
 * Constant labels shared by the screens. TipsListener, for example, uses nuPotContinua as the
 * title of its warnings and tips as both its input prompt and the prefix of the amount it shows.
 */
package unnamed;

/**
 * The program's screen texts.
 */
public final class Strings {

    /**
     * Title of the warning dialogs that stop an action when there is no order.
     */
    public static final String nuPotContinua = "Nu pot continua";
    public static final String confirmare = "Confirmare";
    public static final String actiuni = "Actiuni";
    public static final String client = "Client";
    public static final String factura = "Factura";
    public static final String fidelitate = "Fidelitate";
    public static final String incarcaCasa = "Incarca casa";
    public static final String meniu = "Meniu";
    public static final String platouStart = "Platou";
    public static final String pret = "Pret";
    public static final String promotie = "Promotie";
    public static final String protocol = "Protocol";
    public static final String servire = "Servire";
    public static final String tips = "Tips";
    public static final String total = "Total";

    /**
     * The class only holds static constants, so it is never instantiated.
     */
    private Strings() {
    }
}
