package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 5: the source picker's storage listing, a suspend function (called with its continuation)
 * that gives the names of the files the source holds on this device, sorted.
 */
public final class StorageCallback implements Function1<Object, Object> {
    public final AccountStore api;
    public final StorageTree tree;
    public final String encodedId;
    public final int kind;

    public StorageCallback(AccountStore api, StorageTree tree, String encodedId, Object continuation, int kind) {
        this.api = api;
        this.tree = tree;
        this.encodedId = encodedId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        switch (kind) {
            case 5:
            default: {
                String[] names = tree.dir(encodedId).list();
                List<String> list = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
                list.sort(null);
                return list;
            }
        }
    }
}
