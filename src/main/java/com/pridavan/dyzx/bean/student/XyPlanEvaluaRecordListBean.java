/*
 * Holds one evaluation-record response as a tree of plain getter/setter objects. The outer bean
 * carries a DataBean, which groups father, mother, family, student and other-problem sections with
 * a list of records; each record holds questions, and each question holds options. No method
 * computes or checks anything: every getter returns the field as stored and every setter
 * overwrites it, so calls can come in any order and the last set wins. Lists and nested objects
 * are stored and returned by reference, not copied, and unset object fields read as null while
 * unset numeric fields read as zero.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is in data. getData() returns null until setData runs. This
 * outer class and the nested bean classes all declare Serializable.
 */
public class XyPlanEvaluaRecordListBean extends BaseBean implements Serializable {

    /**
     * The only state this class adds to BaseBean and the root of every nested read, so a caller
     * walking down through getData().getRecordList() must null-check each level before going
     * deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the sections of one evaluation. Each section field is set on its own, so any of them
     * may be null while the others are filled.
     */
    public static class DataBean implements Serializable {

        private FatherInfoBean fatherInfo;
        private MotherInfoBean motherInfo;
        private FamilyInfoBean familyInfo;
        private StudentInfoBean studentInfo;
        private OtherProblemBean otherProblem;
        /**
         * Held by reference: setRecordList stores the caller's list and getRecordList returns that
         * same object, so adding to the returned list changes this bean. It stays null until set,
         * which callers must tell apart from an empty list.
         */
        private List<RecordListBean> recordList;

        public FatherInfoBean getFatherInfo() {
            return fatherInfo;
        }

        public void setFatherInfo(FatherInfoBean fatherInfo) {
            this.fatherInfo = fatherInfo;
        }

        public MotherInfoBean getMotherInfo() {
            return motherInfo;
        }

        public void setMotherInfo(MotherInfoBean motherInfo) {
            this.motherInfo = motherInfo;
        }

        public FamilyInfoBean getFamilyInfo() {
            return familyInfo;
        }

        public void setFamilyInfo(FamilyInfoBean familyInfo) {
            this.familyInfo = familyInfo;
        }

        public StudentInfoBean getStudentInfo() {
            return studentInfo;
        }

        public void setStudentInfo(StudentInfoBean studentInfo) {
            this.studentInfo = studentInfo;
        }

        public OtherProblemBean getOtherProblem() {
            return otherProblem;
        }

        public void setOtherProblem(OtherProblemBean otherProblem) {
            this.otherProblem = otherProblem;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * Has the same fields and accessors as MotherInfoBean but is a separate type with no
         * shared base class. An instance of one cannot be assigned to the other's field, so code
         * that treats both parents alike must handle each type or copy field by field.
         */
        public static class FatherInfoBean implements Serializable {

            private String memberId;
            private String parentName;
            /**
             * A primitive int, so it reads 0 when never set, and a stored 0 cannot be told apart
             * from a missing age.
             */
            private int parentAge;
            private String education;
            private String career;
            /**
             * Typed as Object, so any value fits and readers must check its runtime type before
             * casting. Java serialization of this bean works only if whatever is stored here is
             * itself serializable or null; otherwise writing the object throws
             * NotSerializableException.
             */
            private Object hobby;

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getParentAge() {
                return parentAge;
            }

            public void setParentAge(int parentAge) {
                this.parentAge = parentAge;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getCareer() {
                return career;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public Object getHobby() {
                return hobby;
            }

            public void setHobby(Object hobby) {
                this.hobby = hobby;
            }
        }

        /**
         * Mirror of FatherInfoBean for the second parent. Nothing ties the two classes together,
         * so a field added to one is not added to the other.
         */
        public static class MotherInfoBean implements Serializable {

            private String memberId;
            private String parentName;
            /**
             * The same zero-when-unset rule as the father's parentAge applies here.
             */
            private int parentAge;
            private String education;
            private String career;
            /**
             * As with the father's hobby, the runtime type is whatever the setter was given, and
             * the same serialization rule holds.
             */
            private Object hobby;

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getParentAge() {
                return parentAge;
            }

            public void setParentAge(int parentAge) {
                this.parentAge = parentAge;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getCareer() {
                return career;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public Object getHobby() {
                return hobby;
            }

            public void setHobby(Object hobby) {
                this.hobby = hobby;
            }
        }

        /**
         * Family-level facts kept apart from either parent. All six fields are Strings stored as
         * given, with no parsing or checks, so an area or address stays raw text.
         */
        public static class FamilyInfoBean implements Serializable {

            private String familyId;
            private String nurtureForm;
            private String familyArea;
            private String memberForm;
            private String marriageForm;
            private String familyAddress;

            public String getFamilyId() {
                return familyId;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public String getNurtureForm() {
                return nurtureForm;
            }

            public void setNurtureForm(String nurtureForm) {
                this.nurtureForm = nurtureForm;
            }

            public String getFamilyArea() {
                return familyArea;
            }

            public void setFamilyArea(String familyArea) {
                this.familyArea = familyArea;
            }

            public String getMemberForm() {
                return memberForm;
            }

            public void setMemberForm(String memberForm) {
                this.memberForm = memberForm;
            }

            public String getMarriageForm() {
                return marriageForm;
            }

            public void setMarriageForm(String marriageForm) {
                this.marriageForm = marriageForm;
            }

            public String getFamilyAddress() {
                return familyAddress;
            }

            public void setFamilyAddress(String familyAddress) {
                this.familyAddress = familyAddress;
            }
        }

        /**
         * Student section. studentAge is an int that reads 0 when unset, while grade is a String,
         * so comparing grades compares text rather than numbers.
         */
        public static class StudentInfoBean implements Serializable {

            private String memberId;
            private String studentName;
            private int studentAge;
            private String studentSex;
            private String grade;

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public int getStudentAge() {
                return studentAge;
            }

            public void setStudentAge(int studentAge) {
                this.studentAge = studentAge;
            }

            public String getStudentSex() {
                return studentSex;
            }

            public void setStudentSex(String studentSex) {
                this.studentSex = studentSex;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }
        }

        /**
         * Free-text section with its own id. Nothing here links that id to the family, student or
         * parent ids.
         */
        public static class OtherProblemBean implements Serializable {

            private String id;
            private String wantToSolve;
            private String familyEducationalObjectives;
            private String childAdvantageSummarize;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWantToSolve() {
                return wantToSolve;
            }

            public void setWantToSolve(String wantToSolve) {
                this.wantToSolve = wantToSolve;
            }

            public String getFamilyEducationalObjectives() {
                return familyEducationalObjectives;
            }

            public void setFamilyEducationalObjectives(String familyEducationalObjectives) {
                this.familyEducationalObjectives = familyEducationalObjectives;
            }

            public String getChildAdvantageSummarize() {
                return childAdvantageSummarize;
            }

            public void setChildAdvantageSummarize(String childAdvantageSummarize) {
                this.childAdvantageSummarize = childAdvantageSummarize;
            }
        }

        /**
         * One evaluation record with its questions. Scores come in two kinds: capacity, physical,
         * intelligence, spirit, heart and create are doubles that read 0.0 when unset, while
         * victory, secure, control, confirm, revert, score and sense are Objects that read null
         * when unset. Readers must null-check and cast the Object ones and cannot treat the two
         * kinds the same way.
         */
        public static class RecordListBean implements Serializable {

            private String id;
            private String createBy;
            /**
             * createTime is a String but updateTime (two lines down) is an Object, so the two
             * timestamps cannot be handled alike without first checking the runtime type of
             * updateTime.
             */
            private String createTime;
            private String updateBy;
            private Object updateTime;
            private String evaluationId;
            private String evaluationLatitudeId;
            private String latitudeName;
            /**
             * latitudeName and latitudeNames are two independent Strings; setting one leaves the
             * other unchanged.
             */
            private String latitudeNames;
            private double capacityScore;
            private String evaluationListId;
            /**
             * An int whose values this class does not define; it reads 0 when never set.
             */
            private int familyIdentity;
            private String evaluationName;
            /**
             * Object-typed like the Object scores, so it may hold any value or null.
             */
            private Object remark;
            private double physicalScore;
            private double intelligenceScore;
            private double spiritScore;
            private double heartScore;
            private Object victoryScore;
            private Object secureScore;
            private Object controlScore;
            private Object confirmScore;
            private Object revertScore;
            private Object score;
            private Object senseScore;
            private double createScore;
            /**
             * Unlike the other ids here, which are Strings, this one is an Object and needs a type
             * check before use as text.
             */
            private Object evaluationScoreSectionId;
            /**
             * Each question in questionList also carries an evaluationListRecordId. No setter here
             * checks that those values match this one.
             */
            private String evaluationListRecordId;
            /**
             * Stored and returned as the same list object and null until set, following the same
             * reference rule as DataBean.recordList.
             */
            private List<QuestionListBean> questionList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getEvaluationId() {
                return evaluationId;
            }

            public void setEvaluationId(String evaluationId) {
                this.evaluationId = evaluationId;
            }

            public String getEvaluationLatitudeId() {
                return evaluationLatitudeId;
            }

            public void setEvaluationLatitudeId(String evaluationLatitudeId) {
                this.evaluationLatitudeId = evaluationLatitudeId;
            }

            public String getLatitudeName() {
                return latitudeName;
            }

            public void setLatitudeName(String latitudeName) {
                this.latitudeName = latitudeName;
            }

            public String getLatitudeNames() {
                return latitudeNames;
            }

            public void setLatitudeNames(String latitudeNames) {
                this.latitudeNames = latitudeNames;
            }

            public double getCapacityScore() {
                return capacityScore;
            }

            public void setCapacityScore(double capacityScore) {
                this.capacityScore = capacityScore;
            }

            public String getEvaluationListId() {
                return evaluationListId;
            }

            public void setEvaluationListId(String evaluationListId) {
                this.evaluationListId = evaluationListId;
            }

            public int getFamilyIdentity() {
                return familyIdentity;
            }

            public void setFamilyIdentity(int familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public String getEvaluationName() {
                return evaluationName;
            }

            public void setEvaluationName(String evaluationName) {
                this.evaluationName = evaluationName;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public double getPhysicalScore() {
                return physicalScore;
            }

            public void setPhysicalScore(double physicalScore) {
                this.physicalScore = physicalScore;
            }

            public double getIntelligenceScore() {
                return intelligenceScore;
            }

            public void setIntelligenceScore(double intelligenceScore) {
                this.intelligenceScore = intelligenceScore;
            }

            public double getSpiritScore() {
                return spiritScore;
            }

            public void setSpiritScore(double spiritScore) {
                this.spiritScore = spiritScore;
            }

            public double getHeartScore() {
                return heartScore;
            }

            public void setHeartScore(double heartScore) {
                this.heartScore = heartScore;
            }

            public Object getVictoryScore() {
                return victoryScore;
            }

            public void setVictoryScore(Object victoryScore) {
                this.victoryScore = victoryScore;
            }

            public Object getSecureScore() {
                return secureScore;
            }

            public void setSecureScore(Object secureScore) {
                this.secureScore = secureScore;
            }

            public Object getControlScore() {
                return controlScore;
            }

            public void setControlScore(Object controlScore) {
                this.controlScore = controlScore;
            }

            public Object getConfirmScore() {
                return confirmScore;
            }

            public void setConfirmScore(Object confirmScore) {
                this.confirmScore = confirmScore;
            }

            public Object getRevertScore() {
                return revertScore;
            }

            public void setRevertScore(Object revertScore) {
                this.revertScore = revertScore;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getSenseScore() {
                return senseScore;
            }

            public void setSenseScore(Object senseScore) {
                this.senseScore = senseScore;
            }

            public double getCreateScore() {
                return createScore;
            }

            public void setCreateScore(double createScore) {
                this.createScore = createScore;
            }

            public Object getEvaluationScoreSectionId() {
                return evaluationScoreSectionId;
            }

            public void setEvaluationScoreSectionId(Object evaluationScoreSectionId) {
                this.evaluationScoreSectionId = evaluationScoreSectionId;
            }

            public String getEvaluationListRecordId() {
                return evaluationListRecordId;
            }

            public void setEvaluationListRecordId(String evaluationListRecordId) {
                this.evaluationListRecordId = evaluationListRecordId;
            }

            public List<QuestionListBean> getQuestionList() {
                return questionList;
            }

            public void setQuestionList(List<QuestionListBean> questionList) {
                this.questionList = questionList;
            }

            /**
             * One question within a record. Its score is a double that reads 0.0 when unset,
             * unlike the record-level score, which is an Object, and status is an int that reads 0
             * when unset.
             */
            public static class QuestionListBean implements Serializable {

                /**
                 * answer and selectAnswer are separate Strings; setting one never updates the
                 * other.
                 */
                private String answer;
                private String evaluationListRecordId;
                private String evaluationQuestionId;
                /**
                 * An Object while answer and selectAnswer are Strings, so code reading all three
                 * must handle this one by its runtime type.
                 */
                private Object otherAnswer;
                private String question;
                private double score;
                private String selectAnswer;
                private int status;
                /**
                 * Options of this question, held by reference and null until set, as with
                 * recordList.
                 */
                private List<OptionListBean> optionList;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getEvaluationListRecordId() {
                    return evaluationListRecordId;
                }

                public void setEvaluationListRecordId(String evaluationListRecordId) {
                    this.evaluationListRecordId = evaluationListRecordId;
                }

                public String getEvaluationQuestionId() {
                    return evaluationQuestionId;
                }

                public void setEvaluationQuestionId(String evaluationQuestionId) {
                    this.evaluationQuestionId = evaluationQuestionId;
                }

                public Object getOtherAnswer() {
                    return otherAnswer;
                }

                public void setOtherAnswer(Object otherAnswer) {
                    this.otherAnswer = otherAnswer;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public String getSelectAnswer() {
                    return selectAnswer;
                }

                public void setSelectAnswer(String selectAnswer) {
                    this.selectAnswer = selectAnswer;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<OptionListBean> getOptionList() {
                    return optionList;
                }

                public void setOptionList(List<OptionListBean> optionList) {
                    this.optionList = optionList;
                }

                /**
                 * One answer option. questionId and question repeat data about the owning
                 * question, and nothing here checks that they match the QuestionListBean holding
                 * this option.
                 */
                public static class OptionListBean implements Serializable {

                    private String id;
                    private String questionId;
                    private String question;
                    private String questionOption;
                    private String questionDescribe;
                    /**
                     * A String, so ordering options by plain String comparison puts "10" before
                     * "2"; numeric order needs the value parsed first.
                     */
                    private String sortNo;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getQuestionId() {
                        return questionId;
                    }

                    public void setQuestionId(String questionId) {
                        this.questionId = questionId;
                    }

                    public String getQuestion() {
                        return question;
                    }

                    public void setQuestion(String question) {
                        this.question = question;
                    }

                    public String getQuestionOption() {
                        return questionOption;
                    }

                    public void setQuestionOption(String questionOption) {
                        this.questionOption = questionOption;
                    }

                    public String getQuestionDescribe() {
                        return questionDescribe;
                    }

                    public void setQuestionDescribe(String questionDescribe) {
                        this.questionDescribe = questionDescribe;
                    }

                    public String getSortNo() {
                        return sortNo;
                    }

                    public void setSortNo(String sortNo) {
                        this.sortNo = sortNo;
                    }
                }
            }
        }
    }
}
