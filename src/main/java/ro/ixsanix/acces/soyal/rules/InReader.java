/*
 * Decides whether a card read at an entry gate opens it. A card that belongs to a User is checked
 * in and admitted at once. Any other card's subscriptions are searched for one whose type name
 * matches a configured type, ignoring case, and whose status code is 1, 2 or 3. A match registers
 * the entry through SubscriptionManager and publishes an access event naming the client and its
 * validity. No match, or no subscription at all, publishes a status 4 event and refuses entry.
 * Each branch that records something commits on success, rolls back on SQLException and ends the
 * transaction in a finally block.
 */
package ro.ixsanix.acces.soyal.rules;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.AccessAlertInterface;
import ro.ixsanix.acces.soyal.SoyalFrameCodec;
import ro.ixsanix.utils.Client;
import ro.prinezo.android.foodtablet.dao.User;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.SubscriptionManager;
import unnamed.Subscription;
import unnamed.SubscriptionType;
import unnamed.ClientManager;
import unnamed.UserRepository;
import unnamed.TimeUtil;
import unnamed.Settings;
import unnamed.TransactionManager;
import unnamed.NotificationService;
import unnamed.GsonHelper;
import unnamed.CheckinService;

public class InReader extends AccesInterface {

    private TransactionManager dbTransaction;

    /**
     * Configured subscription type names; the vector starts empty, so until setTipAbonamente
     * supplies names, only User cards are admitted.
     */
    private Vector<String> subscriptionTypes = new Vector<String>();


    private AccessAlertInterface alertInterface;
    private String gateName;
    /**
     * Passed on to SubscriptionManager.registerEntry for each admitted subscription entry.
     */
    private boolean deductOnEntry;

    public AccessAlertInterface getAlertInterface() {
        return alertInterface;
    }

    public void setAlertInterface(AccessAlertInterface alertInterface) {
        this.alertInterface = alertInterface;
    }

    /**
     * All instances share the one TransactionManager, so commit, rollback and endTransaction here act on
     * the reading thread's transaction.
     */
    public InReader(String gateName, boolean deductOnEntry){
        dbTransaction = TransactionManager.getInstance();
         
        this.gateName = gateName;
        this.deductOnEntry = deductOnEntry;
    }

    @Override
    public void setTipAbonamente(Vector<String> tipuri){
        // Keeps the caller's vector itself, not a copy; a null or empty vector makes getResponse
        // refuse every non-User card.
        subscriptionTypes = tipuri;
    }

    @Override
    public boolean getResponse(short[] cardData) {
        Date date = new Date();
        // Decodes the card number from the raw frame and stamps the entry with the current time.
        return getResponse(SoyalFrameCodec.getCardNumberOnline(cardData), date);
    }

    public boolean getResponse(String cardNumber, Date date) {
        String alertMSg = "";
        Logger.logDebug(this,"receptionat card:" + cardNumber);


        // Users are looked up before the subscription-type check, so their cards work even when no
        // types are configured.
        User utilizator = UserRepository.getInstance().findByCard(cardNumber);
        if (utilizator != null) {//am gasit card-ul
            Logger.logDebug ( this,"Gasit utilizator: " + utilizator.getNume_prenume() );

            try {
                CheckinService.getInstance().checkInUser( utilizator.getId() ,  alertMSg);

                // The commit comes after checkInUser, so a SQLException there skips both the
                // commit and the alert, triggers a rollback and ends in the return false below.
                dbTransaction.commit();
                if(alertInterface != null) {
                    alertInterface.logEntry(utilizator, gateName, date);
                }
                return true;
            } catch ( SQLException ex ) {
                Logger.logException ( this,ex );
                try {
                    dbTransaction.rollback();
                } catch ( SQLException ex1 ) {
                    Logger.logException ( this,ex1 );
                }

            } finally {
                dbTransaction.endTransaction();
            }
            return false;
        }
        if( subscriptionTypes == null || subscriptionTypes.size()== 0){
            Logger.logWarning ( this," Nici un tip de abonament configurat pentru clienti !! Nu dau acces !!" );
            return false;
        }

        String timeString =  Formatters.DATE_AND_TIME_FORMAT.format ( new Date() );
        // TimeUtil.ONE_MINUTE times 60 * 24 gives one day in TimeUtil's units, computed in long
        // because of the cast; every event published below carries this expiry.
        long accessEventExpiration = TimeUtil.currentTime() + ((long)TimeUtil.ONE_MINUTE * 60*24);
        //nu am gasit card-ul
        Vector<Subscription> abonamente = SubscriptionManager.getInstance().findSubscriptionsByCard ( cardNumber );

        if(abonamente.size() > 0){
            Subscription abonament = null;
            // Taken from the first subscription, so a refusal names that client even when the loop
            // has already examined later ones.
            int clientId = abonamente.get(0).clientId;
            boolean found = false;
            // Example: with types {"a"} and subscriptions [X of type "A", status 4; Y of type "a",
            // status 2], X matches the name but is denied for its status, while Y matches and sets
            // found, so abonament stays Y for the grant branch.
            for(Subscription a:abonamente){
                abonament = a;
                Logger.logDebug ( this,"Analizez " + abonament.name + " status : " + abonament.statusCode );

                SubscriptionType tipAbonament = SubscriptionManager.getInstance().getSubscriptionType ( abonament.typeId );
                Logger.logDebug ( this,"Tip contract : " + tipAbonament.name );
                for(String s:subscriptionTypes){
                    if( !tipAbonament.name.equalsIgnoreCase ( s )){
                        Logger.logDebug ( this,"Not matching : contractname=" + s + " , tip contract=" + tipAbonament.name );
                        continue;
                    }
                    else{
                        Logger.logDebug ( this,"Matching : contractname=" + s + " , tip contract=" + tipAbonament.name );
                        if ( abonament.statusCode == 1 ||
                                abonament.statusCode == 2 ||
                                abonament.statusCode == 3 ){
                            // granted access !
                            found = true;
                            Logger.logDebug ( this,"ACCES GRANTED");
                            break;
                        }else {
                            Logger.logDebug ( this,"ACCES DENIED");
                        }
                    }
                }
                // Also leaves the outer loop, so abonament keeps the matching subscription;
                // without this break it would move on to the next one.
                if( found == true)
                    break;
                
            }
            if(!found){
                try {
                    Client client = ClientManager.getInstance().getClientById(clientId);
                    sendAccessEvent (4, timeString + " Nici un ab valid pt : " + client.toString() + " card : " + cardNumber, accessEventExpiration, client);
                    dbTransaction.commit();
                } catch ( SQLException ex1 ) {
                    Logger.logException ( this,ex1 );
                    try {
                        dbTransaction.rollback();

                    } catch ( SQLException ex2 ) {
                        Logger.logException ( this,ex2 );
                    }
                } finally {
                    dbTransaction.endTransaction();
                }
                return false;
            }else{//am gasit un card valid pt user . Dau acces.
                try {
                    //trimit informatii clientului spre afisare
                    Logger.logDebug ( this,"Gasit client: " + abonament.lastName + " status: " + abonament.statusLabel );
                    int idClient = abonament.clientId;
                    Client client = ClientManager.getInstance().getClientById(idClient);

                    // A client with no earlier check-in is treated as last checked in at the start
                    // of the day, so registerEntry always receives a timestamp.
                    Timestamp lastCheckin = CheckinService.getInstance().getLastCheckin(idClient);
                    if(lastCheckin == null) {
                        Logger.logWarning(this,"lastCheckin is null . Setting to start of days");
                        lastCheckin = TimeUtil.startOfDay();
                    }
                    Logger.logDebug(this,"Gasit client by id: " + client.toString());
                    int secondsForUniquePay = Settings.getInstance().getIntValue("abonamenteCheckInSeconds");
                    boolean accessGranted = true;
                    String expiryDate;
                    switch(abonament.statusCode) {
                        case 1:
                            // The returned text becomes the "(valabil ...)" suffix of the event; a
                            // null value simply drops that suffix.
                            expiryDate = SubscriptionManager.getInstance().registerEntry(abonament, client, lastCheckin, secondsForUniquePay, cardNumber, deductOnEntry);
                            sendAccessEventWithValidity ( 1  , timeString, client, expiryDate, accessEventExpiration);
                            break;
                        case 2:
                            expiryDate = SubscriptionManager.getInstance().registerEntry(abonament, client, lastCheckin, secondsForUniquePay, cardNumber, deductOnEntry);
                            sendAccessEventWithValidity ( 2  , timeString, client, expiryDate, accessEventExpiration);
                            break;
                        case 3:
                            expiryDate = SubscriptionManager.getInstance().registerEntry(abonament, client, lastCheckin, secondsForUniquePay, cardNumber, deductOnEntry);
                            sendAccessEventWithValidity ( 3  , timeString, client, expiryDate, accessEventExpiration);
                            break;
                        case 4:
                            sendAccessEventWithValidity ( 4  , timeString, client, null, accessEventExpiration);
                            accessGranted = false;
                            break;
                        default:
                            break;
                    }

                    // For subscription holders the alert logs the Client, whereas the User branch
                    // above logs the User.
                    if(alertInterface != null) {
                        alertInterface.logEntry(client, gateName, date);
                    }

                    // The commit comes last, so a SQLException from any step above rolls back
                    // everything done for this card.
                    dbTransaction.commit();
                    return accessGranted;
                } catch ( SQLException ex1 ) {
                    Logger.logException ( this,ex1 );
                    try {
                        dbTransaction.rollback();

                    } catch ( SQLException ex2 ) {
                        Logger.logException ( this,ex2 );
                    }
                } finally {
                    dbTransaction.endTransaction();
                }
                // Reached only after a SQLException has been logged and a rollback attempted.
                return false;
            }

        }

        try {
            // Neither a User nor a subscription holds this card, so the event carries no client
            // and no "u" key.
            sendAccessEvent(4, timeString + " Card necunoscut " + cardNumber, accessEventExpiration, null);
            dbTransaction.commit();
        } catch ( SQLException ex1 ) {
            Logger.logException ( this,ex1 );
            try {
                dbTransaction.rollback();
             } catch ( SQLException ex2 ) {
                Logger.logException ( this,ex2 );
            }
        } finally {
            dbTransaction.endTransaction();
        }

        return false;
    }


    /**
     * Builds a Hashtable with "s" for the status, "t" for the text and, when a client is given,
     * "u" for its id as a string. It then converts the table to JSON and publishes it on
     * ACCESS_CONTROL_CHANNEL with the given expiry. Example: status 4 for client 7 gives u="7",
     * s="4" and t holding the message, in no fixed order. Because Hashtable rejects null values,
     * displayText must not be null.
     */
    private static void sendAccessEvent(int statusCode, String displayText, long accessEventExpiration, Client client) throws SQLException {
        Hashtable table = new Hashtable();
        if(client!=null) {
            table.put("u", client.getId() + "");
        }
        table.put("s", String.valueOf(statusCode));
        table.put("t", displayText);
        String text = GsonHelper.toJson(table);
        NotificationService.getInstance ( ).publish ("ACCESS_CONTROL_CHANNEL" , text, accessEventExpiration );
    }

    /**
     * Appends the client and, when known, its validity to the time. For example, time "T", client
     * "C" and expiry "E" give "T C (valabil E)". The client must not be null because its toString
     * is called.
     */
    private static void sendAccessEventWithValidity(int statusCode, String timeString, Client client, String expirationStr, long accessEventExpiration) throws SQLException {
        timeString = timeString + " " + client.toString();
        if(expirationStr !=null) {
            timeString = timeString + " (valabil " + expirationStr + ")";
        }
        sendAccessEvent(statusCode, timeString, accessEventExpiration, client);
    }
}
