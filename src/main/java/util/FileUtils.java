package util;

public class FileUtils extends dalrito.AppCalvivel_2 {
}
