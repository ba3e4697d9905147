package cn.valleria.kkcore.app;

/**
 * A service that the application keeps in its service centre under a key.
 */
public interface KKService {
}
