package welredex.ml.design.generate.logging;

/* synthetic class */
class LogSystemImpl$1
{
}
