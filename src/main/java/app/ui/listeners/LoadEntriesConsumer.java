package app.ui.listeners;

import entity.AirConditionerEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Puts each list the query delivers into the entries of the EntryListViewModel given as target.
 */
public final class LoadEntriesConsumer implements Consumer<List<AirConditionerEntity>> {
    public final int kind;
    public final Object target;

    public LoadEntriesConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the main thread through loadEntries' observeOn; LiveData.setValue throws if called
     * from another thread.
     */
    @Override
    public final void accept(List<AirConditionerEntity> list) {
        ((EntryListViewModel) target).entries.setValue(list);
    }
}
