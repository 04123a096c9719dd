package models;

/**
 * The Users/<uid> record of the Realtime Database, mapped onto this bean through its setters.
 */
public class UserProfile {
    public String email, uid, name, pic;

    public UserProfile() {
    }

    public void setEmail(String email) { this.email = email; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
}
