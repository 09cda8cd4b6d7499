/*
 * Supplies the French text for a resource bundle. It is a fixed table of string keys mapped to
 * translated error messages, property descriptions and labels, and java.util.ResourceBundle finds
 * it through the _fr suffix of the class name when a French locale is requested. The table is
 * built once as a static array and passed to ListResourceBundle through getContents, which the
 * library reads to answer getString lookups. Error messages keep positional placeholders such as
 * {0} and {1} in the text, for whoever formats them to fill in.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _fr, because ResourceBundle.getBundle builds
 * candidate class names from the locale. For example, a request for fr_CA tries the _fr_CA name
 * first and falls back to this class when no such class exists.
 */
public class ULSOResourceBundle_fr
  extends ListResourceBundle
  implements ULSOResourceConstants {
  /**
   * Each row is a pair of a String key and its value, and ListResourceBundle rejects a null key or
   * value with a NullPointerException. The keys match those of the Japanese and Chinese bundles,
   * so every locale answers the same lookups.
   */
  static final Object[][] contents = {
    {"ARTICLE_ERRM_ARTICLE_EXISTS", "Il existe déjà un article pour la table indiquée pour cette publication."},
    {"ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS", "Cet article ne peut pas être correct puisque la table '{0}' n'existe pas."},    
    {"COLUMN_ERRM_PASTE_SYS_DEFINED_VAL", "La ligne '{0}' contient une valeur système non supportée '{1}'."},
    {"COLUMN_ERRM_PASTE_USER_DEFINED_VAL", "La ligne '{0}' contient une valeur définie par l'utilisateur non supportée '{1}'."},
    {"COLUMN_ERRM_PASTE_COMPUTED_VAL", "La ligne '{0}' contient une valeur calculée non supportée '{1}'."},
    {"COLUMN_ERRM_PASTE_DATA_TYPE", "La ligne '{0}' contient un type de données non supporté '{1}'."},
    {"COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE", "La taille de la ligne '{0}' est en dehors de l'intervalle admis (1 à 127)."},
    {"COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE", "L'échelle de la ligne '{0}' est en dehors de l'intervalle admis (0 à 127)."},
    {"PUB_ERRM_PASTE_NO_VALID_ARTICLES", "La publication '{0}' ne contient aucun article."},
    {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "La table '{0}' ne comporte pas de clé primaire."},
    
    {"PROPERTY_DESC_CASE_SENSITIVE", "Contrôle la distinction majuscules/minuscules dans les comparaisons de chaînes"},
    {"PROPERTY_DESC_CHAR_SET", "Jeu de caractères de la base de données"},
    {"PROPERTY_DESC_CHECKSUM_LEVEL", "Niveau de checksum de page de base de données activé pour la base de données"},
    {"PROPERTY_DESC_COLLATION", "Nom du classement utilisé pour les comparaisons de chaînes"},
    {"PROPERTY_DESC_CONN_COUNT", "Nombre de connexions actives"},
    {"PROPERTY_DESC_DATE_FORMAT", "Contrôle le format des valeurs DATE"},
    {"PROPERTY_DESC_DATE_ORDER", "Contrôle l'ordre des composants de date"},
    {"PROPERTY_DESC_ENCRYPTION", "Type de cryptage appliqué à la base de données"},
    {"PROPERTY_DESC_FILE", "Nom du fichier de base de données"},
    {"PROPERTY_DESC_GLOBAL_DB_ID", "Contrôle la valeur initiale des colonnes DEFAULT GLOBAL AUTOINCREMENT"},
    {"PROPERTY_DESC_IDENTITY", "Identité TLS utilisée lors des synchronisations sécurisées"},
    {"PROPERTY_DESC_IDENTITY_PASSWORD", "Mot de passe de l'identité TLS utilisé lors des synchronisations sécurisées"},
    {"PROPERTY_DESC_MAX_HASH_SIZE", "Nombre maximal d'octets à utiliser par défaut pour le hachage des index"},
    {"PROPERTY_DESC_NAME", "Nom de la base de données"},
    {"PROPERTY_DESC_NEAREST_CENTURY", "Contrôle l'interprétation des années à deux chiffres"},
    {"PROPERTY_DESC_PAGE_SIZE", "Taille de page de la base de données"},
    {"PROPERTY_DESC_PRECISION", "Nombre maximal de chiffres d'une opération arithmétique décimale"},
    {"PROPERTY_DESC_REMOTE_ID", "ID de la base de données distante MobiLink"},
    {"PROPERTY_DESC_SCALE", "Nombre minimal de chiffres après le signe décimal"},
    {"PROPERTY_DESC_TIME_FORMAT", "Contrôle le format des valeurs de type TIME"},
    {"PROPERTY_DESC_TIMESTAMP_FORMAT", "Contrôle le format des valeurs de type TIMESTAMP"},
    {"PROPERTY_DESC_TIMESTAMP_INCREMENT", "Contrôle la précision des valeurs de type TIMESTAMP"},
    {"PROPERTY_DESC_TRUSTED_CERTIFICATES", "Etablit la liste des certificats d'origine sécurisés utilisés lors des synchronisations sécurisées"},

    {"PROPERTY_LABL_ENCRYPTION_NONE", "Aucun"},
    {"PROPERTY_LABL_ENCRYPTION_SIMPLE", "Simple"},
    {"PROPERTY_LABL_UNKNOWN_PARENTHESIZED", "(inconnu)"}

  };
  
  /**
   * Returns the same static array on every call rather than building a new one, and the library
   * reads it when it first needs a lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  
}
