/*
 * Realm-persisted contact details for a relative (name, phone, mobile and a description), with a
 * backlink to the persons who list it.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

public class Relative extends RealmObject {

    private String Name;
    private String Phone;
    private String Mobile;
    private String Desc;
    /**
     * Realm fills this with each Person whose Relatives list contains this object. It cannot be
     * set, which is why it is final and null, and it stays null on an unmanaged instance.
     */
    @LinkingObjects("Relatives") private final RealmResults<Person> persons = null;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }
}
