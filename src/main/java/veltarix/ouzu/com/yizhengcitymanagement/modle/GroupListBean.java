/*
 * Models the user's person groups three levels deep: the response, its groups and each group's
 * members, with every level Parcelable. Each level writes its fields in writeToParcel and reads
 * them back in the same order in its protected Parcel constructor, which its CREATOR calls. Nested
 * lists are rebuilt through the child type's CREATOR.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the user's custom person groups.
 * Parcelable because the list and single groups travel to the group screens as Intent extras.
 */
public class GroupListBean implements Parcelable {

    private int code;
    private String message;
    private List<GroupBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GroupBean> getData() {
        return data;
    }

    /**
     * Reads code, message and data in exactly the order writeToParcel writes them. A new field
     * must go at the same position in both, or later values are read from the wrong bytes.
     */
    protected GroupListBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // A null list written by writeTypedList comes back null and an empty list comes back
        // empty, so the null state survives the trip.
        data = in.createTypedArrayList(GroupBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no member holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when unmarshalling, so it must stay
     * public static final.
     */
    public static final Creator<GroupListBean> CREATOR = new Creator<GroupListBean>() {
        @Override
        public GroupListBean createFromParcel(Parcel in) {
            return new GroupListBean(in);
        }

        @Override
        public GroupListBean[] newArray(int size) {
            return new GroupListBean[size];
        }
    };

    public static class GroupBean implements Parcelable {

        private int id;
        private String group_name;
        private List<GroupUsersBean> group_users;

        public int getId() {
            return id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<GroupUsersBean> getGroup_users() {
            return group_users;
        }

        protected GroupBean(Parcel in) {
            id = in.readInt();
            group_name = in.readString();
            // The member list is rebuilt through GroupUsersBean.CREATOR, mirroring writeTypedList
            // in writeToParcel.
            group_users = in.createTypedArrayList(GroupUsersBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(group_name);
            dest.writeTypedList(group_users);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
            @Override
            public GroupBean createFromParcel(Parcel in) {
                return new GroupBean(in);
            }

            @Override
            public GroupBean[] newArray(int size) {
                return new GroupBean[size];
            }
        };
    }

    /**
     * This member type is nested in GroupListBean, not GroupBean, though only GroupBean holds it.
     */
    public static class GroupUsersBean implements Parcelable {

        private int id;
        private String head_photo;
        private String username;

        public int getId() {
            return id;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getUsername() {
            return username;
        }

        /**
         * The order id, head_photo, username must match writeToParcel; a null string survives
         * writeString and readString.
         */
        protected GroupUsersBean(Parcel in) {
            id = in.readInt();
            head_photo = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(head_photo);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GroupUsersBean> CREATOR = new Creator<GroupUsersBean>() {
            @Override
            public GroupUsersBean createFromParcel(Parcel in) {
                return new GroupUsersBean(in);
            }

            @Override
            public GroupUsersBean[] newArray(int size) {
                return new GroupUsersBean[size];
            }
        };
    }
}
