package app.comeback;

// 仅作为各消息Builder第二个构造方法的参数类型
public class BuilderMarker {
}
