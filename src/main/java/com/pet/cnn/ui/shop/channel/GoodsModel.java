/*
 * Holds one shop product as returned in a ShopChannelModel page and makes it Parcelable.
 * GoodsListAdapter reads image, storeName, price, otPrice and isSellOut to draw a grid cell, and
 * ShopChannelActivity uses id to open the detail page. A Parcel carries no field names, so the
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order and with
 * the same types. A new field has to be inserted at the same position in both.
 */
package com.pet.cnn.ui.shop.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsModel implements Parcelable {

        /**
         * Appended to the detail URL by ShopUtils.startWebGoodsDetails when a cell is tapped.
         */
        public int id;
        public int merId;
        /**
         * Loaded by Glide as the cell picture.
         */
        public String image;
        public String image_base;
        /**
         * codeBase, attrInfo and isBargain are typed Object, and the parcel code neither writes
         * nor reads them, so they are null in any instance rebuilt from a Parcel.
         */
        public Object codeBase;
        public boolean userCollect;
        public boolean userLike;
        public String sliderImage;
        public Object attrInfo;
        /**
         * Shown as the cell description; an empty value leaves the text blank.
         */
        public String storeName;
        public String storeInfo;
        public String keyword;
        public String cateId;
        public String cateName;
        public String secondCateName;
        /**
         * Kept as text. The adapter sizes the part before the first dot differently from the rest,
         * so this must not be null.
         */
        public String price;
        public String vipPrice;
        /**
         * When empty, the adapter hides the original-price line; otherwise it is prefixed with a
         * yuan sign and struck through.
         */
        public String otPrice;
        public String postage;
        public String unitName;
        public int sort;
        public int sales;
        public int stock;
        public int isPostage;
        public String cost;
        public int isSeckill;
        public Object isBargain;
        public int isGood;
        public int ficti;
        public int browse;
        public int isShow;
        public int giveIntegral;
        public int tempId;
        public int isSub;
        public int specType;
        public String salesText;
        public List<String> sliderImageArr;


        /**
         * Controls the sold-out icon and the mask over the cell picture.
         */
        public boolean isSellOut;//是否已售罄


        /**
         * Reads fields back in the order writeToParcel wrote them; each boolean comes back from a
         * byte, and any non-zero value means true.
         */
        protected GoodsModel(Parcel in) {
                id = in.readInt();
                merId = in.readInt();
                image = in.readString();
                image_base = in.readString();
                userCollect = in.readByte() != 0;
                userLike = in.readByte() != 0;
                sliderImage = in.readString();
                storeName = in.readString();
                storeInfo = in.readString();
                keyword = in.readString();
                cateId = in.readString();
                cateName = in.readString();
                secondCateName = in.readString();
                price = in.readString();
                vipPrice = in.readString();
                otPrice = in.readString();
                postage = in.readString();
                unitName = in.readString();
                sort = in.readInt();
                sales = in.readInt();
                stock = in.readInt();
                // isSellOut sits between stock and isPostage both here and in writeToParcel,
                // unlike its place among the declarations.
                isSellOut = in.readByte() != 0;
                isPostage = in.readInt();
                cost = in.readString();
                isSeckill = in.readInt();
                isGood = in.readInt();
                ficti = in.readInt();
                browse = in.readInt();
                isShow = in.readInt();
                giveIntegral = in.readInt();
                tempId = in.readInt();
                isSub = in.readInt();
                specType = in.readInt();
                salesText = in.readString();
                // Rebuilt as a new ArrayList of strings; a null list written by writeStringList
                // comes back as null.
                sliderImageArr = in.createStringArrayList();
        }

        /**
         * Android looks up this static CREATOR field by name to unparcel instances, including
         * arrays through newArray.
         */
        public static final Creator<GoodsModel> CREATOR = new Creator<GoodsModel>() {
                @Override
                public GoodsModel createFromParcel(Parcel in) {
                        return new GoodsModel(in);
                }

                @Override
                public GoodsModel[] newArray(int size) {
                        return new GoodsModel[size];
                }
        };

        /**
         * Debug text only; it leaves out cateName, secondCateName and isSellOut.
         */
        @Override
        public String toString() {
                return "ListBean{" +
                        "id=" + id +
                        ", merId=" + merId +
                        ", image='" + image + '\'' +
                        ", image_base='" + image_base + '\'' +
                        ", codeBase=" + codeBase +
                        ", userCollect=" + userCollect +
                        ", userLike=" + userLike +
                        ", sliderImage='" + sliderImage + '\'' +
                        ", attrInfo=" + attrInfo +
                        ", storeName='" + storeName + '\'' +
                        ", storeInfo='" + storeInfo + '\'' +
                        ", keyword='" + keyword + '\'' +
                        ", cateId='" + cateId + '\'' +
                        ", price='" + price + '\'' +
                        ", vipPrice='" + vipPrice + '\'' +
                        ", otPrice='" + otPrice + '\'' +
                        ", postage='" + postage + '\'' +
                        ", unitName='" + unitName + '\'' +
                        ", sort=" + sort +
                        ", sales=" + sales +
                        ", stock=" + stock +
                        ", isPostage=" + isPostage +
                        ", cost='" + cost + '\'' +
                        ", isSeckill=" + isSeckill +
                        ", isBargain=" + isBargain +
                        ", isGood=" + isGood +
                        ", ficti=" + ficti +
                        ", browse=" + browse +
                        ", isShow=" + isShow +
                        ", giveIntegral=" + giveIntegral +
                        ", tempId=" + tempId +
                        ", isSub=" + isSub +
                        ", specType=" + specType +
                        ", salesText=" + salesText +
                        ", sliderImageArr=" + sliderImageArr +
                        '}';
        }

        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(merId);
                dest.writeString(image);
                dest.writeString(image_base);
                // Booleans are stored as a byte of 1 or 0, matching the != 0 test on read.
                dest.writeByte((byte) (userCollect ? 1 : 0));
                dest.writeByte((byte) (userLike ? 1 : 0));
                dest.writeString(sliderImage);
                dest.writeString(storeName);
                dest.writeString(storeInfo);
                dest.writeString(keyword);
                dest.writeString(cateId);
                dest.writeString(cateName);
                dest.writeString(secondCateName);
                dest.writeString(price);
                dest.writeString(vipPrice);
                dest.writeString(otPrice);
                dest.writeString(postage);
                dest.writeString(unitName);
                dest.writeInt(sort);
                dest.writeInt(sales);
                dest.writeInt(stock);
                dest.writeByte((byte) (isSellOut ? 1 : 0));
                dest.writeInt(isPostage);
                dest.writeString(cost);
                dest.writeInt(isSeckill);
                dest.writeInt(isGood);
                dest.writeInt(ficti);
                dest.writeInt(browse);
                dest.writeInt(isShow);
                dest.writeInt(giveIntegral);
                dest.writeInt(tempId);
                dest.writeInt(isSub);
                dest.writeInt(specType);
                dest.writeString(salesText);
                // Written last, so it must also be read last in the Parcel constructor.
                dest.writeStringList(sliderImageArr);
        }
}
