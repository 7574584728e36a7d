/*
 * Holds one content item that Gson fills from JSON keys such as Id, Title and Childs, possibly
 * with a tree of nested child items, and passes it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * equals and hashCode look only at id, title, date, detail and child count. isSame compares every
 * field, including guid and isNew, but still checks children only by count.
 */
package de.weldetia.dsbmobile.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.weldetia.dsbmobile.data.models.enums.ContentType;

import app.util.DateUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Content implements Parcelable {
    /**
     * Rebuilds items through the protected Parcel constructor, so that constructor and
     * writeToParcel define the wire format together.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @SerializedName("Date")
    private String         date;
    @SerializedName("Title")
    private String         title;
    @SerializedName("Detail")
    private String         detail;
    @SerializedName("Childs")
    private List<Content>  childs;
    @SerializedName("ConType")
    private int            conType;
    @SerializedName("Id")
    private String         id       = "";
    @SerializedName("Index")
    private int            index;
    @SerializedName("Preview")
    private String         preview;
    @SerializedName("Prio")
    private int            prio;
    @SerializedName("Tags")
    private String         tags;
    private String         guid     = "";
    /**
     * Transient, so Gson neither reads nor writes it, and every item Gson builds through the
     * no-arg constructor starts as true. Parceling does keep it.
     */
    private transient boolean isNew = true;

    public Content() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one must be
     * mirrored in the other. A null child list goes out as an empty marker and comes back as an
     * empty list, not null.
     */
    protected Content(Parcel in) {
        detail = in.readString();
        childs = new ArrayList<>();
        in.readList(childs, Content.class.getClassLoader());
        conType = in.readInt();
        id = in.readString();
        index = in.readInt();
        preview = in.readString();
        prio = in.readInt();
        tags = in.readString();
        guid = in.readString();
        title = in.readString();
        date = in.readString();
        isNew = in.readByte() != 0;
    }

    public Content(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        // Children are compared only by list size, and only when this item's list is non-null. Two
        // items with the same three children in a different order are equal.
        if (obj instanceof Content) {
            Content other = (Content) obj;
            boolean same = true;
            same = same && id.equals(other.id);
            same = same && StringUtils.equalsNullSafe(title, other.title);
            same = same && StringUtils.equalsNullSafe(date, other.date);
            same = same && StringUtils.equalsNullSafe(detail, other.detail);
            if (childs != null) {
                same = same && other.childs != null && childs.size() == other.childs.size();
            }
            return same;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only id and title, which equals always requires to match, so equal items get equal
        // hashes. Example: with an id hash of 1 and a null title the result is 1*7687+7687 =
        // 15374. A title hash of 2 then adds 7687*2, giving 30748. Overflow simply wraps.
        int hashCode = id.hashCode();
        hashCode = (hashCode * 7687) + 7687;
        if (title != null) {
            int titleHashCode = title.hashCode();
            hashCode = hashCode + 7687 * titleHashCode;
        }
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail);
        dest.writeList(childs);
        dest.writeInt(conType);
        dest.writeString(id);
        dest.writeInt(index);
        dest.writeString(preview);
        dest.writeInt(prio);
        dest.writeString(tags);
        dest.writeString(guid);
        dest.writeString(title);
        dest.writeString(date);
        // Stores the boolean as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with != 0.
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getPreview() {
        return preview;
    }

    /**
     * Parses the raw date string again on every call, and nothing is cached.
     */
    public Date getDateAsDate() {
        return DateUtils.parseDateTime(date);
    }

    public String getDate() {
        return date;
    }

    public String getTags() {
        return tags;
    }
    public int getIndex() {
        return index;
    }

    /**
     * True only when conType equals the value of ContentType.Dir, which is 1.
     */
    public boolean isFolder() {
        return conType == ContentType.Dir.getValue();
    }

    public List<Content> getChilds() {
        return childs;
    }

    public String getDetail() {
        return detail;
    }

    public int getPrio() {
        return prio;
    }

    public int getConType() {
        return conType;
    }

    public void setConType(int conType) {
        this.conType = conType;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPrio(int prio) {
        this.prio = prio;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setChilds(List<Content> childs) {
        this.childs = childs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns false at the first field that differs, checking every field, including the transient
     * isNew flag. A non-null other is required.
     */
    public boolean isSame(Content other) {
        if (!id.equals(other.id)) {
            return false;
        }
        if (!StringUtils.equalsNullSafe(date, other.date)) {
            return false;
        }
        if (!StringUtils.equalsNullSafe(title, other.title)) {
            return false;
        }
        if (!StringUtils.equalsNullSafe(detail, other.detail)) {
            return false;
        }
        if (!StringUtils.equalsNullSafe(tags, other.tags)) {
            return false;
        }
        if (conType != other.conType) {
            return false;
        }
        if (prio != other.prio) {
            return false;
        }
        if (index != other.index) {
            return false;
        }
        // only the number of children is compared
        if (this.childs != null && other.childs != null) {
            if (this.childs.size() != other.childs.size()) {
                return false;
            }
        }
        else if (this.childs != other.childs) {
            return false;
        }
        if (!StringUtils.equalsNullSafe(preview, other.preview)) {
            return false;
        }
        // Written out by hand because guid, unlike the other strings, is compared here without
        // StringUtils.
        if (guid == null) {
            if (other.guid != null) {
                return false;
            }
        } else if (!guid.equals(other.guid)) {
            return false;
        }
        if (isNew != other.isNew) {
            return false;
        }
        return true;
    }


    /**
     * Looks the raw int up in ContentType's map and returns null for a value with no constant, for
     * example 11.
     */
    public ContentType typeOfContent() {
        return ContentType.findByKey(conType);
    }
}
