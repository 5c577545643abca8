/*
 * Static helpers that turn elements of an XML dataset description, whose type codes use esri*
 * names, into objects of the com.torrerio.data model: spatial references, field lists with their
 * domains, relationship settings and rules, and subtypes. Other helpers find or create vector
 * datasets inside an optional named group. TabularDatasetImporter first calls getVector and
 * createVectorByInfo to place a table. It then feeds the same element to buildFieldInfos,
 * parseSubtypes and bindSubtypeDomains in that order. Many text lookups go through getTagText and
 * getNestedTagText, which return an empty string instead of null when a tag is absent, so the
 * parsers test for emptiness. The class has no fields; results flow through return values and the
 * caller-owned maps filled in place.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.CodeDomain;
import com.torrerio.data.CodeInfo;
import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetGroups;
import com.torrerio.data.DatasetRelationshipInfo;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;
import com.torrerio.data.DomainManager;
import com.torrerio.data.Domains;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.NotificationType;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.PrjFileType;
import com.torrerio.data.RangeDomain;
import com.torrerio.data.RangeInfo;
import com.torrerio.data.RangeType;
import com.torrerio.data.RelationshipCardinalityType;
import com.torrerio.data.RelationshipRule;
import com.torrerio.data.RelationshipRules;
import com.torrerio.data.RelationshipSetting;
import com.torrerio.data.Subtype;
import com.torrerio.data.Subtypes;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ReviewerXmlUtil {
    // 加载空间参考
    public static PrjCoordSys loadSpatialReference(Element datasetElement) throws IOException {

        // Converts the first SpatialReference/WKT text into a PrjCoordSys by writing it to a
        // temporary .prj file and loading that file with fromFile. Without a SpatialReference
        // element, the new object is returned with no type set. An empty or missing WKT gives
        // PCS_NON_EARTH. A failure to write or delete the temp file returns null, and an
        // IOException from the close in finally propagates to the caller.
        PrjCoordSys prjCoordSys = new PrjCoordSys();
        //加载投影
        NodeList spatialReferenceList = datasetElement.getElementsByTagName("SpatialReference");
        if (spatialReferenceList != null && spatialReferenceList.getLength() > 0) {
            Element spatialReference = (Element) spatialReferenceList.item(0);

            NodeList wktList = spatialReference.getElementsByTagName("WKT");
            if (wktList != null && wktList.getLength() > 0) {
                Element wkt = (Element) wktList.item(0);

                // Only non-empty text is written out; whitespace-only WKT still counts as
                // non-empty and is handed to fromFile.
                if (wkt.getTextContent().length() > 0) {
                    String esriFileName = "";
                    final String prj = ".prj";
                    BufferedWriter writer = null;
                    try {
                        // create temp file
                        File sprExport = File.createTempFile("esri", prj);

                        writer = new BufferedWriter(new FileWriter(sprExport));
                        writer.write(wkt.getTextContent());
                        // Closing here flushes the WKT to disk before fromFile reads the file
                        // below.
                        writer.close();

                        esriFileName = sprExport.getAbsolutePath();
                    } catch (IOException e) {
                        // When the WKT cannot be written, the method returns null rather than a
                        // partly set projection.
                        return null;
                    } finally {
                        if (writer != null) {
                            writer.close();
                        }
                    }

                    // If the file cannot be loaded as an ESRI projection file, the coordinate
                    // system falls back to PCS_NON_EARTH instead of failing the import.
                    if (!prjCoordSys.fromFile(esriFileName, PrjFileType.ESRI)) {
                        prjCoordSys.setType(PrjCoordSysType.PCS_NON_EARTH);
                    }

                    try {
                        // The temp file is removed once loaded; a failed delete also returns null,
                        // even though fromFile already ran.
                        Files.delete(Paths.get(esriFileName));
                    } catch (IOException e) {
                        return null;
                    }
                } else {
                    // Empty WKT text and, in the branch below, a missing WKT element both give
                    // PCS_NON_EARTH.
                    prjCoordSys.setType(PrjCoordSysType.PCS_NON_EARTH);
                }
            } else {
                prjCoordSys.setType(PrjCoordSysType.PCS_NON_EARTH);
            }
        }

        return prjCoordSys;
    }

    // 从数据集元素构建字段信息列表，并返回字段信息列表
    public static FieldInfos buildFieldInfos(DatasetVector currentVector, Element datasetElement, Map<String, Domain> fieldDomainMap) {
        // Returns null only when datasetElement is null, and in that case fieldDomainMap is left
        // as it was. Otherwise the map is cleared first, then gets one entry per imported field
        // whose Domain parsed, keyed by the field name actually used on the vector.
        if (datasetElement == null)
            return null;
        // getElementsByTagName searches all descendants, so the first Fields element in document
        // order is used, wherever it sits.
        NodeList fieldInfosList = datasetElement.getElementsByTagName("Fields");

        FieldInfos resultFieldInfos = new FieldInfos();
        // Emptying the caller's map makes it describe only this dataset's fields when the method
        // returns.
        fieldDomainMap.clear();
        // 遍历字段节点，构建字段信息对象
        if (fieldInfosList.getLength() > 0) {
            // Existing fields of the target vector; an incoming field whose name
            // currentFieldInfo.get already resolves is skipped.
            FieldInfos currentFieldInfo = currentVector.getFieldInfos();
            // The expected layout is Fields, then one array element, then the field elements, so
            // only the first child of Fields is walked.
            NodeList fieldInfoNodesList = fieldInfosList.item(0).getChildNodes();

            if (fieldInfoNodesList.getLength() > 0) {
                // item(0) is the first child node of any kind; if it were a whitespace text node,
                // fieldNodes would be empty and no fields would be imported.
                NodeList fieldNodes = fieldInfoNodesList.item(0).getChildNodes();

                for (int i = 0; i < fieldNodes.getLength(); i++) {
                    FieldInfo fieldInfo = new FieldInfo();
                    // Every child is cast to Element, so the XML must carry no text nodes between
                    // field elements, or the cast throws ClassCastException.
                    Element fieldElement = (Element) fieldNodes.item(i);
                    // parseFieldType returns null for OID, geometry, raster and unknown type
                    // names, and such fields are dropped together with any domain they carry.
                    FieldType fieldType = ReviewerXmlUtil.parseFieldType(ReviewerXmlUtil.getTagText(fieldElement, "Type"));
                    if (fieldType != null) {
                        fieldInfo.setType(fieldType);

                        String fieldName = ReviewerXmlUtil.getTagText(fieldElement, "Name");
                        // Shape_Length and Shape_Area are skipped in any letter case.
                        if (fieldName.equalsIgnoreCase("Shape_Length") ||
                                fieldName.equalsIgnoreCase("Shape_Area") ||
                                currentFieldInfo.get(fieldName) != null)
                            continue;
                        // getAvailableFieldName may return a name different from the source. The
                        // domain map below is keyed by this returned name so that setDomain finds
                        // the real field.
                        String availableFieldName = currentVector.getAvailableFieldName(fieldName);
                        fieldInfo.setName(availableFieldName);
                        fieldInfo.setCaption(ReviewerXmlUtil.getTagText(fieldElement, "AliasName"));
                        // The IsNullable text decides zero-length allowed: only "true" in any case
                        // gives true, and a missing tag gives false.
                        fieldInfo.setZeroLengthAllowed(ReviewerXmlUtil.getTagText(fieldElement, "IsNullable").equalsIgnoreCase("true"));
                        // Length, Precision and Scale must be numeric. A missing tag yields an
                        // empty string, so Integer.parseInt throws NumberFormatException out of
                        // this method.
                        fieldInfo.setMaxLength(Integer.parseInt(ReviewerXmlUtil.getTagText(fieldElement, "Length")));
                        // Required, like IsNullable, is true only for the literal "true" in any
                        // case.
                        fieldInfo.setRequired(ReviewerXmlUtil.getTagText(fieldElement, "Required").equalsIgnoreCase("true"));
                        fieldInfo.setPrecision(Integer.parseInt(ReviewerXmlUtil.getTagText(fieldElement, "Precision")));
                        fieldInfo.setScale(Integer.parseInt(ReviewerXmlUtil.getTagText(fieldElement, "Scale")));

                        // The field is added before its domain is parsed, so a field whose domain
                        // returns null is still imported, just without a domain.
                        resultFieldInfos.add(fieldInfo);

                        // 解析字段域
                        NodeList domainList = fieldElement.getElementsByTagName("Domain");
                        // Only the first Domain element under the field is read.
                        if (domainList != null && domainList.getLength() > 0) {
                            Element domainElement = (Element) domainList.item(0);
                            Domain domain = ReviewerXmlUtil.parseDomain(domainElement);
                            if (domain != null) {
                                fieldDomainMap.put(availableFieldName, domain);
                            }
                        }
                    }
                }
            }
        }
        return resultFieldInfos;
    }

    // 从字段域元素构建域
    public static Domain parseDomain(Element domainElement) {

        // Builds a CodeDomain when a CodedValues element exists, and otherwise a RangeDomain from
        // MinValue and MaxValue. Null comes back for a null element or for a FieldType that
        // parseFieldType rejects. For example, a domain of type esriFieldTypeSmallInteger without
        // CodedValues becomes an INT16 RangeDomain.
        if (domainElement == null)
            return null;
        String domainName = ReviewerXmlUtil.getTagText(domainElement, "DomainName");//设置域名
        FieldType domainFieldType = parseFieldType(ReviewerXmlUtil.getTagText(domainElement, "FieldType"));
        if (domainFieldType == null) // 如果字段类型不合法
            return null;
        String domainDescription = ReviewerXmlUtil.getTagText(domainElement, "Description");
        NodeList codedValuesList = domainElement.getElementsByTagName("CodedValues");//获取节点集合
        // The presence of CodedValues alone decides the kind of domain; an empty CodedValues
        // element still yields a CodeDomain with no codes.
        if (codedValuesList != null && codedValuesList.getLength() > 0) {
            CodeDomain codedomain = new CodeDomain(0, domainName, domainDescription, domainFieldType);//实例化编码域对象
            Element codeValuesElement = (Element) codedValuesList.item(0);
            // 编码值节点必须带有 xsi:type 属性
            codeValuesElement.getAttributes().getNamedItem("xsi:type").getTextContent();
            // Each child of CodedValues is one code/name pair; as in buildFieldInfos, a
            // non-element child would fail the cast below.
            NodeList codedNodeList = codedValuesList.item(0).getChildNodes();
            //添加编码域的信息到域的对象中
            if (codedNodeList != null) {
                for (int j = 0; j < codedNodeList.getLength(); j++) {
                    Element codeValueElement = (Element) codedNodeList.item(j);
                    String name = ReviewerXmlUtil.getTagText(codeValueElement, "Name");
                    String code = ReviewerXmlUtil.getTagText(codeValueElement, "Code");
                    // Codes stay as raw text; CodeInfo receives the domain's FieldType alongside
                    // the code string and its name.
                    CodeInfo info = new CodeInfo(domainFieldType, code, name);
                    codedomain.add(info);
                }
            }
            return codedomain;
        } else {//范围域
            // A missing MinValue or MaxValue becomes an empty string and is passed to RangeInfo
            // unchanged.
            RangeDomain rangedomain = new RangeDomain(-1, domainName, domainDescription, domainFieldType);
            String minString = ReviewerXmlUtil.getTagText(domainElement, "MinValue");
            String maxString = ReviewerXmlUtil.getTagText(domainElement, "MaxValue");

            // Date bounds arrive with a T between the date and the time part. Every T in each
            // string is replaced by a space before RangeInfo sees it.
            if (domainFieldType == FieldType.DATETIME) {
                minString = minString.replace("T", " ");
                maxString = maxString.replace("T", " ");
            }

            // Both ends of the range are closed.
            RangeInfo info = new RangeInfo(domainFieldType, minString, maxString, RangeType.CLOSE_CLOSE);
            rangedomain.add(info);
            return rangedomain;
        }
    }

    /**
     * Maps an esri* type name, compared case-insensitively, to a FieldType. GlobalID and GUID
     * become TEXT and Blob becomes LONGBINARY. OID, geometry, raster and any unrecognised name
     * give null, which buildFieldInfos and parseDomain use to drop the field or domain. getTagText
     * never returns null, so the callers here never pass null.
     */
    public static FieldType parseFieldType(String esriFieldType) {
        FieldType fieldType = FieldType.INT32;
        if (esriFieldType.equalsIgnoreCase("esriFieldTypeOID") ||
                esriFieldType.equalsIgnoreCase("esriFieldTypeGeometry") ||
                esriFieldType.equalsIgnoreCase("esriFieldTypeRaster")
        ) {
            // Returning null rather than a type is what keeps object-id, shape and raster columns
            // out of the imported field list.
            return null;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeDouble")) {
            fieldType = FieldType.DOUBLE;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeString") ||
                esriFieldType.equalsIgnoreCase("esriFieldTypeGlobalID") ||
                esriFieldType.equalsIgnoreCase("esriFieldTypeGUID")
        ) {
            fieldType = FieldType.TEXT;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeInteger")) {
            fieldType = FieldType.INT32;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeSmallInteger")) {
            fieldType = FieldType.INT16;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeSingle")) {
            fieldType = FieldType.SINGLE;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeDate")) {
            fieldType = FieldType.DATETIME;
        } else if (esriFieldType.equalsIgnoreCase("esriFieldTypeBlob")) {
            fieldType = FieldType.LONGBINARY;
        } else {
            return null;
        }

        return fieldType;
    }

    // 从数据集元素构建数据集关系信息
    public static DatasetRelationshipInfo parseRelationshipInfo(Element datasetElement, Map<String, String> oldDataset2NewDataset) {

        // Fills a RelationshipSetting with origin and destination dataset names, cardinality,
        // notification and key fields. Names are translated through oldDataset2NewDataset so they
        // point at datasets created earlier in the import. For example, source origin 9Parcels,
        // recorded as T9Parcels, is stored as T9Parcels.
        if (datasetElement == null)
            return null;

        DatasetRelationshipInfo relationshipInfo = new DatasetRelationshipInfo();
        RelationshipSetting relationshipSetting = new RelationshipSetting();
        boolean bFindOriginName = false;
        // getNestedTagText reads the first Name under the first OriginClassNames, giving an empty
        // string when either element is absent.
        String originName = ReviewerXmlUtil.getNestedTagText(datasetElement, "OriginClassNames", "Name");
        // bFindOriginName records whether an origin name existed; it decides at the end whether
        // the setting is attached.
        if (!originName.isEmpty()) {
            bFindOriginName = true;
        }

        // 优先使用导入时记录的新数据集名称，否则使用原名称
        String datasetName = oldDataset2NewDataset.get(originName);
        // A missing or empty mapping keeps the source name, for example for a dataset that was not
        // imported in this run.
        if (datasetName == null || datasetName.isEmpty()) {
            datasetName = originName;
        }

        relationshipSetting.setOriginDatasetName(datasetName);


        // The destination name goes through the same lookup and fallback; originName is reused as
        // a scratch variable here.
        originName = ReviewerXmlUtil.getNestedTagText(datasetElement, "DestinationClassNames", "Name");
        datasetName = oldDataset2NewDataset.get(originName);
        if (datasetName == null || datasetName.isEmpty()) {
            datasetName = originName;
        }

        relationshipSetting.setDestinationDatasetName(datasetName);

        String cardinality = ReviewerXmlUtil.getTagText(datasetElement, "Cardinality");

        // Any value other than one-to-many or one-to-one, including a missing tag, becomes
        // ManyToMany.
        if (cardinality.equalsIgnoreCase("esriRelCardinalityOneToMany")) {
            relationshipSetting.setCardinalityType(RelationshipCardinalityType.OneToMany);
        } else if (cardinality.equalsIgnoreCase("esriRelCardinalityOneToOne")) {
            relationshipSetting.setCardinalityType(RelationshipCardinalityType.OneToOne);
        } else {
            relationshipSetting.setCardinalityType(RelationshipCardinalityType.ManyToMany);
        }

        String notification = ReviewerXmlUtil.getTagText(datasetElement, "Notification");

        // Unknown or missing notification values fall through to Backward.
        if (notification.equalsIgnoreCase("esriRelNotificationNone")) {
            relationshipSetting.setNotificationType(NotificationType.None);
        } else if (notification.equalsIgnoreCase("esriRelNotificationBoth")) {
            relationshipSetting.setNotificationType(NotificationType.Both);
        } else if (notification.equalsIgnoreCase("esriRelNotificationForward")) {
            relationshipSetting.setNotificationType(NotificationType.Forward);
        } else {
            relationshipSetting.setNotificationType(NotificationType.Backward);
        }

        // When DestinationClassKeys exists, destination keys come from it and origin keys from
        // OriginClassKeys. The KeyRole decides primary or foreign, and if several keys share a
        // role the last one read wins.
        NodeList destinationClassKeyList = datasetElement.getElementsByTagName("DestinationClassKeys");
        if (destinationClassKeyList != null && destinationClassKeyList.getLength() > 0) {
            Element destinationClassKeyElement = (Element) destinationClassKeyList.item(0);
            NodeList relationshipClassKeyList = destinationClassKeyElement.getElementsByTagName("RelationshipClassKey");
            for (int j = 0; j < relationshipClassKeyList.getLength(); j++) {
                Element classKeyElement = (Element) relationshipClassKeyList.item(j);
                String foreignKey = ReviewerXmlUtil.getTagText(classKeyElement, "ObjectKeyName");
                String keyRole = ReviewerXmlUtil.getTagText(classKeyElement, "KeyRole");

                // 匹配主键和外部键
                if (keyRole.equalsIgnoreCase("esriRelKeyRoleDestinationPrimary")) {
                    // 处理主键
                    relationshipSetting.setDestinationPrimaryKey(foreignKey);
                } else {
                    relationshipSetting.setDestinationForeignKey(foreignKey);
                }
            }
            // 匹配原始主键和外部键
            Element originClassKeyElement = (Element) datasetElement.getElementsByTagName("OriginClassKeys").item(0);
            // In this branch OriginClassKeys is required: item(0) on an empty list is null, and
            // the call on it throws NullPointerException.
            relationshipClassKeyList = originClassKeyElement.getElementsByTagName("RelationshipClassKey");

            for (int j = 0; j < relationshipClassKeyList.getLength(); j++) {
                Element classKeyElement = (Element) relationshipClassKeyList.item(j);
                String foreignKey = ReviewerXmlUtil.getTagText(classKeyElement, "ObjectKeyName");
                String keyRole = ReviewerXmlUtil.getTagText(classKeyElement, "KeyRole");

                // 匹配主键和外部键
                if (keyRole.equalsIgnoreCase("esriRelKeyRoleOriginPrimary")) {
                    // 处理主键
                    relationshipSetting.setOriginPrimaryKey(foreignKey);
                } else {
                    relationshipSetting.setOriginForeignKey(foreignKey);
                }
            }

        } else {
            // Without destination keys only OriginClassKeys is read. Here a key whose role is not
            // origin primary is stored as the destination primary key, not as a foreign key.
            NodeList originClassKeyList = datasetElement.getElementsByTagName("OriginClassKeys");
            if (originClassKeyList != null && originClassKeyList.getLength() > 0) {
                Element originClassKeyElement = (Element) originClassKeyList.item(0);
                NodeList relationshipClassKeyList = originClassKeyElement.getElementsByTagName("RelationshipClassKey");

                for (int j = 0; j < relationshipClassKeyList.getLength(); j++) {
                    Element classKeyElement = (Element) relationshipClassKeyList.item(j);
                    String ObjectKeyName = ReviewerXmlUtil.getTagText(classKeyElement, "ObjectKeyName");
                    String keyRole = ReviewerXmlUtil.getTagText(classKeyElement, "KeyRole");
                    if (keyRole.equalsIgnoreCase("esriRelKeyRoleOriginPrimary")) {
                        // 处理主键
                        relationshipSetting.setOriginPrimaryKey(ObjectKeyName);
                    } else {
                        relationshipSetting.setDestinationPrimaryKey(ObjectKeyName);
                    }
                }
            }
        }

        // 仅在源数据集名称存在时设置关系
        if (bFindOriginName) {
            relationshipInfo.setRelationshipSetting(relationshipSetting);
        }
        // For a non-null element the result is never null, even when no origin name was found and
        // no setting was attached.
        return relationshipInfo;
    }

    // 从子类型元素构建子类型信息
    public static Map<String, Subtypes> parseSubtypes(Element datasetElement) {
        //创建子类型对象的集合
        Map<String, Subtypes> subtypesByField = new HashMap<>();
        //判断输入节点
        if (datasetElement == null)
            return subtypesByField;
        //子类型字段
        NodeList subtypeFieldList = datasetElement.getElementsByTagName("SubtypeFieldName");
        // Returns an empty map for a null element and null when the element has no
        // SubtypeFieldName. Otherwise the map has exactly one entry, from the subtype field name
        // to its Subtypes. TabularDatasetImporter relies on the null case to skip subtype setup.
        String subtypeFieldName = "";
        if (subtypeFieldList != null && subtypeFieldList.getLength() > 0) {
            Element subtypeFieldElement = (Element) subtypeFieldList.item(0);
            subtypeFieldName = subtypeFieldElement.getTextContent();
            //子类型对象
            Subtypes subtypes = new Subtypes();
            //子类的默认代码
            NodeList defaultSubtypeCodeList = datasetElement.getElementsByTagName("DefaultSubtypeCode");
            // With no DefaultSubtypeCode the value stays empty. Every compared code has already
            // parsed as a long and so is non-empty, which means no default subtype is set.
            String defaultSubtypeCode = "";
            if (defaultSubtypeCodeList != null && defaultSubtypeCodeList.getLength() > 0) {
                Element defaultSubtypeCodeElement = (Element) defaultSubtypeCodeList.item(0);
                defaultSubtypeCode = defaultSubtypeCodeElement.getTextContent();
            }
            //取出子类型对应信息
            NodeList subtypeList = datasetElement.getElementsByTagName("Subtypes");
            if (subtypeList != null && subtypeList.getLength() > 0) {
                Element subtypeElement = (Element) subtypeList.item(0);
                // Each child of the first Subtypes element is one subtype; children are cast to
                // Element, so whitespace text nodes would throw.
                NodeList childSubtypeList = subtypeElement.getChildNodes();
                if (childSubtypeList != null) {
                    // 用于处理和解析子类型相关的XML信息
                    for (int i = 0; i < childSubtypeList.getLength(); i++) {
                        // A subtype is added even when it lacks SubtypeName or SubtypeCode, so the
                        // list order matches the XML order.
                        Subtype subtype = new Subtype();
                        Element childSubtypeElement = (Element) childSubtypeList.item(i);
                        NodeList nameList = childSubtypeElement.getElementsByTagName("SubtypeName");
                        if (nameList != null && nameList.getLength() > 0) {
                            Element nameElement = (Element) nameList.item(0);
                            String subtypeName = nameElement.getTextContent();
                            subtype.setName(subtypeName);
                        }
                        NodeList codeList = childSubtypeElement.getElementsByTagName("SubtypeCode");
                        if (codeList != null && codeList.getLength() > 0) {
                            Element codeElement = (Element) codeList.item(0);
                            String subtypeCode = codeElement.getTextContent();
                            // A non-numeric code throws NumberFormatException out of this method.
                            long code = Long.parseLong(subtypeCode);
                            subtype.setCode(code);

                            //设置默认子类型
                            if (subtypeCode.equalsIgnoreCase(defaultSubtypeCode)) {
                                // getCount is read before the add below, so it equals the index
                                // this subtype will receive. With two subtypes already added, a
                                // matching third one sets the default to 2. The match is textual
                                // and case-insensitive, so 01 does not match 1.
                                subtypes.setDefaultSubtype(subtypes.getCount());
                            }
                        }

                        // Per-field overrides of the subtype. Only entries with a FieldName are
                        // read, and an empty DomainName or DefaultValue leaves that field's
                        // setting untouched.
                        NodeList fieldInfosList = childSubtypeElement.getElementsByTagName("FieldInfos");
                        if (fieldInfosList != null && fieldInfosList.getLength() > 0) {
                            //获得子节点集合
                            NodeList childFieldInfosList = fieldInfosList.item(0).getChildNodes();
                            //遍历每个子节点
                            if (childFieldInfosList != null && childFieldInfosList.getLength() > 0) {
                                for (int j = 0; j < childFieldInfosList.getLength(); j++) {
                                    Element childFieldInfoElement = (Element) childFieldInfosList.item(j);
                                    String fieldName = "";
                                    String domainName = "";
                                    String defaultValue = "";

                                    NodeList fieldNameList = childFieldInfoElement.getElementsByTagName("FieldName");
                                    if (fieldNameList != null && fieldNameList.getLength() > 0) {
                                        fieldName = fieldNameList.item(0).getTextContent();
                                        NodeList domainNameList = childFieldInfoElement.getElementsByTagName("DomainName");
                                        if (domainNameList != null && domainNameList.getLength() > 0) {
                                            domainName = domainNameList.item(0).getTextContent();
                                        }
                                        NodeList defaultValueList = childFieldInfoElement.getElementsByTagName("DefaultValue");
                                        if (defaultValueList != null && defaultValueList.getLength() > 0) {
                                            defaultValue = defaultValueList.item(0).getTextContent();
                                        }

                                        if (!domainName.isEmpty()) {
                                            // Only the domain name is stored; bindSubtypeDomains
                                            // later resolves it to a Domain object through the
                                            // domain manager or the file's domain map.
                                            subtype.setDomain(fieldName, domainName);
                                        }

                                        if (!defaultValue.isEmpty()) {
                                            subtype.setDefaultValue(fieldName, defaultValue);
                                        }
                                    }
                                }
                            }
                        }
                        subtypes.add(subtype);
                    }
                }
            }
            // Exactly one entry is put, keyed by the text of the first SubtypeFieldName element.
            subtypesByField.put(subtypeFieldName, subtypes);
        } else {
            return null;
        }
        return subtypesByField;
    }

    // 从关系规则元素构建关系规则信息
    public static RelationshipRules parseRelationshipRules(Element datasetElement, RelationshipSetting relationshipSetting) {
        // Builds one RelationshipRule per child element of the first RelationshipRules element,
        // copying both dataset names from relationshipSetting, which must be non-null when rules
        // exist. A missing cardinality becomes 0 and a missing OriginSubtypeCode becomes null.
        // DestinationSubtypeCode has no fallback: an empty value makes Long.parseLong throw.
        if (datasetElement == null)
            return null;
        // 创建关系对像(数据集关系规则)
        RelationshipRules relationshipRules = new RelationshipRules();
        NodeList relationshipRulesList = datasetElement.getElementsByTagName("RelationshipRules");
        if (relationshipRulesList != null && relationshipRulesList.getLength() > 0) {
            // Each child of the first RelationshipRules element is one rule; it is cast to
            // Element, so text nodes between rules would throw.
            NodeList ruleNodeList = relationshipRulesList.item(0).getChildNodes();
            if (ruleNodeList != null) {
                for (int i = 0; i < ruleNodeList.getLength(); i++) {
                    RelationshipRule relationshipRule = new RelationshipRule();
                    relationshipRule.setDestinationDatasetName(relationshipSetting.getDestinationDatasetName());
                    relationshipRule.setOriginDatasetName(relationshipSetting.getOriginDatasetName());

                    // 依次取出关系规则数据信息并赋值给关系对象
                    Element subtypeElement = (Element) ruleNodeList.item(i);

                    String value = ReviewerXmlUtil.getTagText(subtypeElement, "DestinationSubtypeCode");

                    relationshipRule.setDestinationSubtypeCode(Long.parseLong(value));

                    value = ReviewerXmlUtil.getTagText(subtypeElement, "OriginSubtypeCode");

                    if (value.isEmpty()) {
                        relationshipRule.setOriginSubtypeCode(null);
                    } else {
                        relationshipRule.setOriginSubtypeCode(Long.parseLong(value));
                    }

                    // For example, a rule with DestinationMaximumCardinality 5 and no
                    // DestinationMinimumCardinality tag yields a destination range of 0 to 5.
                    value = ReviewerXmlUtil.getTagText(subtypeElement, "DestinationMinimumCardinality");

                    if (value.isEmpty())
                        relationshipRule.setDestinationMinimumCardinality(0);
                    else
                        relationshipRule.setDestinationMinimumCardinality(Integer.parseInt(value));

                    value = ReviewerXmlUtil.getTagText(subtypeElement, "DestinationMaximumCardinality");

                    if (value.isEmpty())
                        relationshipRule.setDestinationMaximumCardinality(0);
                    else
                        relationshipRule.setDestinationMaximumCardinality(Integer.parseInt(value));


                    value = ReviewerXmlUtil.getTagText(subtypeElement, "OriginMinimumCardinality");

                    if (value.isEmpty())
                        relationshipRule.serOriginMinimumCardinality(0);
                    else
                        relationshipRule.serOriginMinimumCardinality(Integer.parseInt(value));

                    value = ReviewerXmlUtil.getTagText(subtypeElement, "OriginMaximumCardinality");

                    if (value.isEmpty())
                        relationshipRule.setOriginMaximumCardinality(0);
                    else
                        relationshipRule.setOriginMaximumCardinality(Integer.parseInt(value));

                    //添加每一个关系对象信息
                    relationshipRules.add(relationshipRule);
                }
            }
        }
        return relationshipRules;
    }

    /**
     * Registers in the domain manager every domain named by a subtype field that the manager does
     * not yet hold, copying it from fileDomain. fileDomain is keyed by domain name, not field
     * name. A name found in neither place is skipped without notice, and the method returns true
     * in every case.
     */
    public static boolean bindSubtypeDomains(DomainManager domainManager, Map<String, Domain> fileDomain, Subtypes subtypes) {
        boolean success = true;
        //获取数据集管理中所有的域
        Domains domains = domainManager.getDomains();

        for (int i = 0; i < subtypes.getCount(); i++) {
            Subtype subtype = subtypes.get(i);
            //子类型字段名称集合
            String[] fieldNames = subtype.getFieldNames();
            //判断字段名称是否为空
            if (fieldNames == null)
                continue;
            for (int j = 0; j < fieldNames.length; j++) {
                String domainName = subtype.getDomain(fieldNames[j]);
                //添加集合中为空的域
                if (!domainName.isEmpty() && domains.getDomain(domainName) == null) {
                    Domain domain = fileDomain.get(domainName);
                    if (domain != null) {
                        domains.addDomain(domain);
                    }
                }
            }
        }
        return success;
    }


    // 根据数据集关系设置创建数据集矢量
    public static DatasetVector createVectorByRelationship(Datasource currentDatasource, String groupName, DatasetRelationshipInfo relationshipInfo) {
        // Creates the dataset inside the named group when findGroup finds it, otherwise among the
        // datasource's top-level datasets. An empty or unknown group name therefore also lands at
        // the top level.
        if (currentDatasource == null) {
            return null;
        }

        DatasetGroup group = ReviewerXmlUtil.findGroup(currentDatasource, groupName);
        if (group != null)
            return group.createDataset(relationshipInfo);

        else
            return currentDatasource.getDatasets().create(relationshipInfo);
    }

    // 根据数据集信息设置创建数据集矢量
    public static DatasetVector createVectorByInfo(Datasource currentDatasource, String groupName, DatasetVectorInfo dataSourceInfo) {
        // Same placement rule as createVectorByRelationship, but the dataset is described by a
        // DatasetVectorInfo.
        if (currentDatasource == null) {
            return null;
        }
        DatasetGroup group = ReviewerXmlUtil.findGroup(currentDatasource, groupName);
        if (group != null)
            return group.createDataset(dataSourceInfo);
        else
            return currentDatasource.getDatasets().create(dataSourceInfo);
    }


    // 从数据源获取数据集矢量
    public static DatasetVector getVector(Datasource currentDatasource, String groupName, String datasetName) {
        // Looks the dataset up in the named group or, when findGroup returns null, among the
        // top-level datasets. The importer treats a non-null result as "already imported".
        if (currentDatasource == null)
            return null;

        DatasetGroup group = ReviewerXmlUtil.findGroup(currentDatasource, groupName);
        if (group != null)
            return (DatasetVector) (Object) group.get(datasetName);
        else
            return (DatasetVector) (Object) (currentDatasource.getDatasets().get(datasetName));
    }

    // 从元素获取标签文本内容
    public static String getTagText(Element element, String tagName) {
        // Returns the text of the first descendant with the tag, at any depth and in document
        // order, or an empty string, so it never returns null. A deeper element with the same tag
        // that comes earlier in the document is the one whose text is returned.
        if (element == null)
            return "";

        NodeList nodelist = element.getElementsByTagName(tagName);
        if (nodelist != null && nodelist.getLength() > 0) {
            return nodelist.item(0).getTextContent();
        } else {
            return "";
        }
    }

    // 从嵌套元素获取标签文本内容
    public static String getNestedTagText(Element element, String first, String second) {

        // Narrows to the first element named first, then reads second inside it. For example,
        // (OriginClassNames, Name) avoids picking up a Name that belongs to the dataset itself.
        if (element == null)
            return "";
        NodeList nodelist = element.getElementsByTagName(first);
        if (nodelist != null && nodelist.getLength() > 0) {
            return getTagText((Element) nodelist.item(0), second);
        } else {
            return "";
        }
    }

    // 在根分组的子分组中查找指定名称的数据集分组
    public static DatasetGroup findGroup(Datasource currentDatasource, String groupName) {
        // Only the direct child groups of the root group are searched, so a group nested deeper is
        // not found. An empty name returns null at once, which sends callers to the top-level
        // datasets; a null groupName would throw on isEmpty.
        if (currentDatasource == null || groupName.isEmpty())
            return null;


        DatasetGroups groupRoot = null;
        DatasetGroup rootGroup = currentDatasource.getRootGroup();
        if (rootGroup != null)
            groupRoot = rootGroup.getChildGroups();

        // A datasource without a root group, or a root without child groups, also returns null.
        if (groupRoot != null) {
            return groupRoot.get(groupName);
        }

        return null;
    }

    /**
     * Prefixes a leading digit with T and strips every leading underscore. For example, 9Parcels
     * becomes T9Parcels, __Roads becomes Roads, and a name made only of underscores becomes empty.
     * Other characters are untouched, and a null input throws on isEmpty.
     */
    public static String normalizeName(String inValue) {
        if (inValue.isEmpty())
            return "";
        // The digit check looks only at the original first character, so _9Roads just loses its
        // underscore and becomes 9Roads, still starting with a digit.
        if (Character.isDigit(inValue.charAt(0))) {
            // 第一个字符是数字，添加前缀 "T"
            return "T" + inValue;
        } else if (inValue.charAt(0) == '_') {
            // 第一个字符是下划线，移除开头所有连续的下划线
            return inValue.replaceFirst("^_+", "");
        }

        return inValue;
    }

}
