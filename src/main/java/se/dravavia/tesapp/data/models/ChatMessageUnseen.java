/*
 * Persists an unseen-message count per sender in Realm.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * This class stores the number of unseen chat messages from a particular co worker.
 */
public class ChatMessageUnseen extends RealmObject {

    /**
     * The sender ID is the primary key, so each sender has at most one counter row; updating a
     * count means overwriting that row.
     */
    @PrimaryKey
    private String FromPersonnelId;
    private int Count;

    public ChatMessageUnseen(String mFromPersonnelId, int mCount) {
        FromPersonnelId = mFromPersonnelId;
        Count = mCount;
    }

    public ChatMessageUnseen() {
    }

    public String getFromPersonnelId() {
        return FromPersonnelId;
    }

    public void setFromPersonnelId(String mFromPersonnelId) {
        FromPersonnelId = mFromPersonnelId;
    }

    public int getCount() {
        return Count;
    }

    /**
     * The count is stored as given; nothing here stops it going negative.
     */
    public void setCount(int mCount) {
        Count = mCount;
    }

    @Override
    public String toString() {
        return "ChatMessageUnseen{" +
                ", FromPersonnelId='" + FromPersonnelId + '\'' +
                ", Count=" + Count +
                '}';
    }
}
