/*
 * Runnable that, when run, reports two coded events through the held instance's l method and then
 * passes the auction response, that instance and the application context to the instance's b
 * field. Both collaborators are fixed at construction.
 */
package app.auction;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.demandOnly.b_2;
import com.ironsource.mediationsdk.i_2;
import com.ironsource.mediationsdk.logger.IronLog;

public final class DemandOnlyAuctionTask implements Runnable {

    public final b_2 demandOnlyInstance;
    public final i_2 auctionResponse;

    public DemandOnlyAuctionTask(b_2 demandOnlyInstance, i_2 auctionResponse) {
        this.demandOnlyInstance = demandOnlyInstance;
        this.auctionResponse = auctionResponse;
    }

    @Override
    public void run() {
        demandOnlyInstance.l(83500, null);

        IronLog.INTERNAL.verbose("auction waterfallString = " + auctionResponse.a());
        // The second event attaches the response's a() value under the key ext1, the same string
        // logged just above.
        demandOnlyInstance.l(83510,
                new Object[][]{
                        {"ext1", auctionResponse.a()}
                });
        Context applicationContext = ContextProvider.getInstance().getApplicationContext();
        demandOnlyInstance.b.a(applicationContext, auctionResponse, demandOnlyInstance);
    }
}
