// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.FileRequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.utils.BuildUtil;

/**
 * Form request: url-encoded, or multipart/form-data as soon as a file or part is added.
 * Fields with a null value are left out.
 */
public class FormParam extends AbstractBodyParam<FormParam> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<MultipartBody.Part> parts = new ArrayList<>();
    private boolean multipart;

    public FormParam(String url, String method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        if (key != null && value != null) {
            bodyParam.add(new KeyValuePair(key, value));
        }
        return this;
    }

    public FormParam addFile(String key, File file) {
        return addFile(key, file, file.getName());
    }

    public FormParam addFile(String key, String filePath) {
        return addFile(key, new File(filePath));
    }

    public FormParam addFile(String key, File file, String fileName) {
        RequestBody body = new FileRequestBody(file, 0L, BuildUtil.getMediaType(fileName));
        return addPart(MultipartBody.Part.createFormData(key, fileName, body));
    }

    public FormParam addPart(MultipartBody.Part part) {
        parts.add(part);
        multipart = true;
        return this;
    }

    public FormParam setMultiForm() {
        multipart = true;
        return this;
    }

    public boolean isMultipart() {
        return multipart;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (KeyValuePair pair : bodyParam) {
                builder.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
            }
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            if (bodyParam.isEmpty() && parts.isEmpty()) {
                return new FormBody.Builder().build();
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (KeyValuePair pair : bodyParam) {
            builder.add(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return builder.build();
    }
}
