package ro.ixsanix.acces.soyal.rules;

import java.util.Date;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.soyal.SoyalFrameCodec;
import ro.prinezo.android.foodtablet.dao.User;
import ro.prinezo.utils.noarch.Formatters;

import unnamed.SubscriptionManager;
import unnamed.Subscription;
import unnamed.UserRepository;
import unnamed.CheckinService;

public class OutReader extends AccesInterface {
    
    @Override
    public void setTipAbonamente(Vector<String>tipuri){
        
    }
    
    @Override
    public boolean getResponse ( short[] cardData ) {

        String cardNumber = SoyalFrameCodec.getCardNumberOnline( cardData );
        System.out.println ( Formatters.TIME_FORMAT_SECS.format ( new Date() )+ " OutReader: receptionat card:" + cardNumber );
        //caut daca este card-ul unui utilizator obisnuit
        // Exit is never refused: every branch returns true, even for unknown cards.
        User utilizator = UserRepository.getInstance().findByCard( cardNumber );
        if ( utilizator != null )
        {//am gasit card-ul
            CheckinService.getInstance ().checkOutUser ( utilizator.getId());
            return true;
        } else{
             //verific daca are abonament
            Vector<Subscription> abonamente = SubscriptionManager.getInstance().findSubscriptionsByCard(cardNumber);
            if(abonamente.size() > 0){
                // Only the first subscription found is checked out, by its client,
                // matching InReader.
                Subscription abonament = abonamente.elementAt(0);
                CheckinService.getInstance ().checkOutClient( abonament.clientId );
               
            }
            return true;
        }
    }
}
