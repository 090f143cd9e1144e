package utils;

public class FileUtils extends dalrito.AppCalvivel_2 {
}
