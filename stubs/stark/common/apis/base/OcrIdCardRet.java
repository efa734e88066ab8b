// Stand-in for the maker's cloud services (stark.common.apis), not served: the ID-card OCR reply
// (error, image status and the words of each field).
package stark.common.apis.base;

public class OcrIdCardRet {
    public int error_code;
    public String error_msg;
    public String image_status;
    public String risk_type;
    public WordsResult words_result;

    public static class WordsResult {
        public Word name;
        public Word gender;
        public Word nation;
        public Word birthDate;
        public Word address;
        public Word idNumber;
        public Word signOrg;
        public Word startDate;
        public Word endDate;
    }

    public static class Word {
        public String words;
    }
}
