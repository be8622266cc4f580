/*
 * Nests a code string and a DataBean carrying a cloud file record, a sign document record, a list
 * of user records, a signer list and per-page path entries. Every class in the tree implements
 * Serializable, so the whole graph can be written with Java serialization as long as each list
 * instance put into it is serializable too.
 */
package com.example.onlyrunone.onlybean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicRequstBean implements Serializable{

    public String code;
    public DataBean data;

    /**
     * With no serialVersionUID declared, adding or removing a field changes the computed one and
     * makes previously serialized instances unreadable.
     */
    public static class DataBean implements Serializable {

        public String docFlag;
        public CloudFilesBean cloudFiles;
        /**
         * This pdfPath is separate from SignDocumentsBean.pdfPath; nothing here keeps the two
         * equal.
         */
        public String pdfPath;
        public SignDocumentsBean signDocuments;
        public List<ToUserExtVoListBean> toUserExtVoList;
        public List<SignerListBean> signerList;
        /**
         * Declared as ArrayList while the other lists use List; whatever List implementations are
         * assigned to those must also be serializable for writing to succeed.
         */
        public ArrayList<SignDocumentPagesBean> signDocumentPages;

        public static class CloudFilesBean  implements Serializable{

            public int id;
            public int userId;
            public String fileName;
            public String filePath;
            public int fileType;
            public int state;
            public String addTime;
            public String updateTime;
            public String fileSuffix;
        }

        public static class SignDocumentsBean   implements Serializable{

            public int id;
            public int userId;
            public int sendType;
            public String uuid;
            public int state;
            public String pdfPath;
            public String addTime;
        }

        public static class ToUserExtVoListBean   implements Serializable{

            public int id;
            public int typestate;
            public String signSalt;
            public String signPassword;
            public int msgFlag;
            public String addTime;
            public String updateTime;
            public String mobile;
            public String userName;
            public String loginName;
            public int authentication;
            public int cityId;
            public String cityName;
            public int countyId;
            public String countyName;
            public String entName;
            public String address;
            public int provinceId;
            public String provinceName;
            public String idCard;
            public String cardFront;
            public String cardReverse;
            public String cardInHand;
            public String positionName;
        }

        public static class SignerListBean   implements Serializable{

            public int id;
            public int signObjectId;
            public int optType;
            public int userId;
            public int state;
            public int orderBy;
            public String addTime;
        }

        /**
         * Page entries carry an id, unlike SignData's page type, which has the same three path
         * fields without it.
         */
        public static class SignDocumentPagesBean   implements Serializable{
            public String docThumbPath;
            public String docPath;
            public String signDocPath;
            public int id;
        }
    }
}
