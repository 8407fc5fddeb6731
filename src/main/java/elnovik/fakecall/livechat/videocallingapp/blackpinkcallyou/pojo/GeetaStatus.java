package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

import java.util.List;

/**
 * An archive.org item's metadata answer: d1 is the host and dir the path that serve its files.
 */
public class GeetaStatus {
    private Long created;
    private String d1;
    private String dir;
    private List<File> files;
    private Metadata metadata;

    public Long getCreated() {
        return created;
    }

    public String getD1() {
        return d1;
    }

    public String getDir() {
        return dir;
    }

    public List<File> getFiles() {
        return files;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
