// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package source;

public interface SourceEventListener {
    void onLoadData(int windowIndex, MediaProvider.PeriodId periodId, LoadData loadData);

    final class Dispatcher {
        public int windowIndex;
        public MediaProvider.PeriodId periodId;
    }
}
